package jaldeTia;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Describes only the allineamentoOrizzontaleComponente and espansioneOrizzontale properties of
 * AlvirexRadioButton, and adds the superclass's bean info through getAdditionalBeanInfo.
 */
public class AlvirexRadioButtonBeanInfo extends java.beans.SimpleBeanInfo {
/**
 * This method returns the property descriptor for the allineamentoOrizzontaleComponente property
 */
public PropertyDescriptor allineamentoOrizzontaleComponentePropertyDescriptor() {
	java.beans.PropertyDescriptor propertyDescriptor = null;
	try {
		// The inner try falls back to the default accessor names when the explicit getter and
		// setter lookups fail; the outer try keeps an editor class lookup failure from losing the
		// descriptor.
		try {
			Method getMethod = null;
			Method setMethod = null;
			try {
				Class[] args = {};
				getMethod = getBeanClass().getMethod("getAllineamentoOrizzontaleComponente", args);
			} catch (Throwable e) {
				handleException(e);
				// findMethod matches on name and parameter count only, so it can return an
				// overload whose parameter type differs from int.
				getMethod = findMethod(getBeanClass(), "getAllineamentoOrizzontaleComponente", 0);
			};
			try {
				Class[] args = {Integer.TYPE };
				setMethod = getBeanClass().getMethod("setAllineamentoOrizzontaleComponente", args);
			} catch (Throwable e) {
				handleException(e);
				setMethod = findMethod(getBeanClass(), "setAllineamentoOrizzontaleComponente", 1);
			};
			propertyDescriptor = new PropertyDescriptor("allineamentoOrizzontaleComponente", getMethod, setMethod);
		} catch (Throwable e) {
			handleException(e);
			// cannot find methods, fall back to the standard accessor names
			propertyDescriptor = new PropertyDescriptor("allineamentoOrizzontaleComponente", getBeanClass());
		};
		// set up a property editor
		propertyDescriptor.setPropertyEditorClass(Class.forName("view.AllineamentoOrizzontaleEditor"));
	} catch (Throwable e) {
		handleException(e);
	};
	// Null when even the default-name constructor throws, and getPropertyDescriptors then puts
	// that null into its array.
	return propertyDescriptor;
}
/**
 * This method returns the property descriptor for the espansioneOrizzontale property
 */
public PropertyDescriptor espansioneOrizzontalePropertyDescriptor() {
	java.beans.PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;
			try {
				Class[] args = {};
				getMethod = getBeanClass().getMethod("getEspansioneOrizzontale", args);
			} catch (Throwable e) {
				handleException(e);
				getMethod = findMethod(getBeanClass(), "getEspansioneOrizzontale", 0);
			};
			try {
				// Boolean.TYPE matches a primitive boolean parameter only, not a java.lang.Boolean
				// one.
				Class[] args = {Boolean.TYPE };
				setMethod = getBeanClass().getMethod("setEspansioneOrizzontale", args);
			} catch (Throwable e) {
				handleException(e);
				setMethod = findMethod(getBeanClass(), "setEspansioneOrizzontale", 1);
			};
			propertyDescriptor = new PropertyDescriptor("espansioneOrizzontale", getMethod, setMethod);
		} catch (Throwable e) {
			handleException(e);
			// cannot find methods, fall back to the standard accessor names
			propertyDescriptor = new PropertyDescriptor("espansioneOrizzontale", getBeanClass());
		};
	} catch (Throwable e) {
		handleException(e);
	};
	return propertyDescriptor;
}
/**
 * This method will locate an appropriate method for a property name, given the method name and number of parameters.
 * This technique is used when the base java.lang.reflect.Class.getMethod(...) would result in a NoSuchMethodException
 */
public static Method findMethod(Class cls, String methodName, int args) {
	// Returns the first public method, inherited ones included, that has the given name and
	// parameter count; null when none match or reflection throws.
	try {
		Method methods[] = cls.getMethods();
		for (int i=0; i < methods.length; i++) {
			Class[] methodArgs = methods[i].getParameterTypes();
			if (methodArgs.length != args) 
				continue;
			if (!methods[i].getName().equals(methodName)) 
				continue;
			return methods[i];
		};
	} catch (Throwable e) {
		return null;
	};
	return null;
}
/**
 * Get the additional bean info, if any
 */
public BeanInfo[] getAdditionalBeanInfo() {
	Class beanClass = null;

	try {
		// Chains to the superclass bean info, so the Introspector also merges the inherited
		// properties with the two declared here.
		beanClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable t) {
		return null;
	}

	BeanInfo bi = null;

	try {
		// An IntrospectionException leaves bi null, so no additional bean info is reported.
		bi = Introspector.getBeanInfo( beanClass );
	} catch( IntrospectionException ie ) {
	} 

	if( bi != null ) {
		BeanInfo[] result = new BeanInfo[1];
		result[0] = bi;
		return result;
	} else {
		return null;
	}
}
/**
 * Return the component class that this is a descriptor for.
 */
public static Class getBeanClass() {
	return jaldeTia.AlvirexRadioButton.class;
}
/**
 * Return the component class name that this is a descriptor for.
 */
public static String getBeanClassName() {
	return "jaldeTia.AlvirexRadioButton";
}
/**
 * Return a BeanDescriptor corresponding to the AlvirexRadioButton class.
 */
public BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor beanDescriptor = null;
	
	try {
			beanDescriptor = new BeanDescriptor(getBeanClass());
	} catch (Throwable t) {};
	return beanDescriptor;
}
/**
 * Get the event sets we recognize.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	EventSetDescriptor rv[] = null;

	try {
		// An empty array, unlike null, tells the Introspector that no event sets are exposed.
		rv = new EventSetDescriptor[] {
		};
	
	} catch (Throwable t) {
		handleException(t);
	}

	return rv;
}
/**
 * Get the method descriptors that we recognize.
 */
public MethodDescriptor[] getMethodDescriptors() {
	MethodDescriptor rv[] = null;
	
	try {
		// An empty array, unlike null, means no methods are exposed as bean methods.
		rv = new MethodDescriptor[] {
		};
	
	} catch (Throwable t) {
		handleException(t);
	}
	return rv;
}
/**
 * Return the PropertyDescriptors of the allineamentoOrizzontaleComponente and espansioneOrizzontale bean properties.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor rv[] = null;
	
	try {
		rv = new PropertyDescriptor[] {
			allineamentoOrizzontaleComponentePropertyDescriptor(),		
			espansioneOrizzontalePropertyDescriptor()
		};
	
	} catch (Throwable t) {
		handleException(t);
	}
	return rv;
}
/**
 * Swallows every failure, so each descriptor method either returns null or carries on with its
 * fallback.
 */
private void handleException(Throwable e) {
}
}
