/*
 * Describes AlvirexCheckBox to the JavaBeans Introspector by exposing two properties, chaining the
 * superclass's BeanInfo, and declaring no event sets or methods. Each property descriptor first
 * tries an exact getMethod lookup. It then falls back to findMethod by name and argument count,
 * and lastly to a descriptor built from the property name alone. Every failure goes to
 * handleException, which ignores it, so a descriptor may come back null.
 */
package jaldeTia;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class AlvirexCheckBoxBeanInfo extends SimpleBeanInfo {
/**
 * Property Identifier: allineamentoOrizzontaleComponente
 */
public PropertyDescriptor allineamentoOrizzontaleComponentePropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method propertyGet = null;
			Method propertySet = null;
   			try {
				Class declaringClass = getBeanClass();
				Class[] parameters = new Class[0]; 
				propertyGet = declaringClass.getMethod("getAllineamentoOrizzontaleComponente",parameters);
			} catch (Throwable exc) {
				handleException(exc);
   				// Reached when the exact signature lookup throws; the fallback ignores parameter
   				// types and may yield null.
   				propertyGet = AlvirexCheckBoxBeanInfo.findMethod(getBeanClass(), "getAllineamentoOrizzontaleComponente", 0);
	 		}
   			try {
				Class declaringClass = getBeanClass();
				Class[] parameters = new Class[]{ int.class }; 
				propertySet = declaringClass.getMethod("setAllineamentoOrizzontaleComponente",parameters);
			} catch (Throwable exc) {
				handleException(exc);
	    		propertySet = AlvirexCheckBoxBeanInfo.findMethod(getBeanClass(), "setAllineamentoOrizzontaleComponente", 1);
	 		}
	    	property = new PropertyDescriptor("allineamentoOrizzontaleComponente", propertyGet, propertySet);
		} catch (Throwable exc) {
			handleException(exc);
			/*	Since this property could not be found through introspection,
			 	create it manually.
			*/
    		property = new PropertyDescriptor("allineamentoOrizzontaleComponente", getBeanClass());
		}
		// The editor is loaded by name; if that class is absent, Class.forName throws, the outer
		// catch swallows it, and the property is returned without an editor.
		property.setPropertyEditorClass(Class.forName("view.AllineamentoOrizzontaleEditor"));
	} catch (Throwable exc) {
	 	handleException(exc);
	}
	// Null only when even the name-based constructor failed.
	return property;
}
/**
 * Property Identifier: espansioneOrizzontale
 */
public PropertyDescriptor espansioneOrizzontalePropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method propertyGet = null;
			Method propertySet = null;
   			try {
				Class declaringClass = getBeanClass();
				Class[] parameters = new Class[0]; 
				propertyGet = declaringClass.getMethod("getEspansioneOrizzontale",parameters);
			} catch (Throwable exc) {
				handleException(exc);
   				propertyGet = AlvirexCheckBoxBeanInfo.findMethod(getBeanClass(), "getEspansioneOrizzontale", 0);
	 		}
   			try {
				Class declaringClass = getBeanClass();
				Class[] parameters = new Class[]{ boolean.class }; 
				propertySet = declaringClass.getMethod("setEspansioneOrizzontale",parameters);
			} catch (Throwable exc) {
				handleException(exc);
	    		propertySet = AlvirexCheckBoxBeanInfo.findMethod(getBeanClass(), "setEspansioneOrizzontale", 1);
	 		}
	    	property = new PropertyDescriptor("espansioneOrizzontale", propertyGet, propertySet);
		} catch (Throwable exc) {
			handleException(exc);
			/*	Since this property could not be found through introspection,
			 	create it manually.
			*/
    		property = new PropertyDescriptor("espansioneOrizzontale", getBeanClass());
		}
	} catch (Throwable exc) {
	 	handleException(exc);
	}
	return property;
}
/**
 * Returns the first public method, inherited ones included, whose name matches and whose parameter
 * count equals argCount; parameter types are not checked, so among same-count overloads the one
 * listed first by getMethods wins. Returns null when nothing matches or on any error.
 */
public static Method findMethod(Class beanClass, String methodName, int argCount) {
	try {
		Method methodList[] = beanClass.getMethods();
		for (int i = 0; i < methodList.length; i++) {
	    	Method method = methodList[i];
	    	if (method.getParameterTypes().length == argCount && method.getName().equals(methodName))
				return method;
		}
		return null;
	} catch (Throwable exc) {
		return null;	
	}
}
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo = null;
	BeanInfo result[] = null;
	Class superClass;
	try {
		// If getBeanDescriptor returned null, the resulting exception lands here and no additional
		// BeanInfo is reported.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		return null;
	}
	try {
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ex) {}
	if (superBeanInfo != null) {
		result = new BeanInfo[1];
		result[0] = superBeanInfo;
	}
	if (result == null)  {
		return null;
	}
	return result;
}

public static Class getBeanClass() {
	return AlvirexCheckBox.class;
}



public static String getBeanClassName() {
	return "jaldeTia.AlvirexCheckBox";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	try {
		beanDescriptor = new BeanDescriptor(AlvirexCheckBox.class);
	} catch (Throwable exc) {}
	return beanDescriptor;
}
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array declares that the bean exposes no event sets.
		EventSetDescriptor[] aEventSetDescriptor = {
			// none
		};
		return aEventSetDescriptor;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor[] aMethodDescriptor = {
			// none
		};
		return aMethodDescriptor;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}



public PropertyDescriptor[] getPropertyDescriptors() {

	try {
		// Entries can be null when a descriptor method swallowed its own failure.
		PropertyDescriptor[] aPropertyDescriptor = {
			allineamentoOrizzontaleComponentePropertyDescriptor(),
			espansioneOrizzontalePropertyDescriptor(),
		};
		return aPropertyDescriptor;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
/**
 * Handle the throwable passed in. It is ignored.
 */
private void handleException(Throwable t) {
}
}
