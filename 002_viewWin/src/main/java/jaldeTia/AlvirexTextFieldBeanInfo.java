/*
 * Builds the JavaBeans description of AlvirexTextField for builder tools, exposing two properties:
 * an int horizontal alignment with a custom editor, and a boolean horizontal expansion. Each
 * property builder first looks up its accessor by exact signature, then falls back to a lookup by
 * name and parameter count, then to a descriptor built from the property name alone. Every
 * descriptor builder catches Throwable and passes it to a handler that does nothing. Properties of
 * the superclass are added through getAdditionalBeanInfo.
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

/**
 * BeanInfo for AlvirexTextField exposing only the two layout properties; every descriptor builder
 * swallows failures so introspection never throws.
 */
public class AlvirexTextFieldBeanInfo extends SimpleBeanInfo {

	/**
	 * Scans the public methods, inherited ones included, and returns the first whose name and
	 * parameter count match, or null if none does or the scan throws. Only the parameter count is
	 * compared, so with overloads of the same arity the result depends on the order getMethods
	 * returns.
	 */
	public static Method findMethod(Class classe, String nomeMetodo, int numParametri) {
		Method[] metodi;
		Method metodo;

		try {
			metodi = classe.getMethods();
			for (int i=0; i<metodi.length;i++) {
				metodo = metodi[i];
				if (metodo.getParameterTypes().length == numParametri) {
					if (metodo.getName().equals(nomeMetodo)) {
						return metodo; 
					}
				}
			}
			return null;
		}
		catch(Throwable t) {
			return null;
		}
	}

	/**
	 * Supplies the superclass's BeanInfo so the Introspector merges inherited properties with the
	 * two declared here. Returns null when the superclass cannot be found or introspected, so
	 * nothing extra is merged.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo beanInfo = null;
		Class SuperClass;

		try {
			SuperClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch(Throwable t) {
			return null;
		}

		try {
			beanInfo = Introspector.getBeanInfo(SuperClass);
		}
		catch(IntrospectionException ie) { }

		if (beanInfo != null) {
			BeanInfo[] infos = new BeanInfo[1];
			infos[0] = beanInfo;
			return infos;
		}

		return null;
	}

	public static java.lang.Class getBeanClass() {
		return jaldeTia.AlvirexTextField.class;
	}

	public static java.lang.String getBeanClassName() {
		return "jaldeTia.AlvirexTextField";
	}

	/**
	 * On failure the descriptor stays null and null is returned.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;
		try {
			beanDescriptor = new BeanDescriptor(getBeanClass());
		}
		catch(Throwable t) {
			handleException(t);
		}

		return beanDescriptor;
	}

	/**
	 * An empty array, unlike null, tells the Introspector there are no event sets, so none are
	 * found by reflection.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor eventSets[] = new EventSetDescriptor[]{
			};
			return eventSets;
		}
		catch(Throwable t) {
			handleException(t);
		}

		return null;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor methods[] = new MethodDescriptor[]{
			};

			return methods;
		}
		catch(Throwable t) {
			handleException(t);
		}
		return null;
	}

	/**
	 * The order of this array is the order the properties are listed. If a builder failed, its
	 * slot holds null.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor properties[] = new PropertyDescriptor[]{
					allineamentoOrizzontaleComponentePropertyDescriptor(),
					espansioneOrizzontalePropertyDescriptor()
					
			};
			return properties;
		}
		catch(Throwable t) {
			handleException(t);
		}

		return null;
	}


	public PropertyDescriptor allineamentoOrizzontaleComponentePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			//allineamentoOrizzontaleComponente
			final String PROPNAME_ALLINEAMENTOORIZZONTALECOMPONENTE = "allineamentoOrizzontaleComponente";
			final String CLSNAME_ALLINEAMENTOORIZZONTALECOMPONENTE_PROPERTYEDITOR = "view.AllineamentoOrizzontaleEditor";
			final String GETTER_ALLINEAMENTOORIZZONTALECOMPONENTE = "getAllineamentoOrizzontaleComponente";
			final String SETTER_ALLINEAMENTOORIZZONTALECOMPONENTE = "setAllineamentoOrizzontaleComponente";

			try {
				Class cls = null;
				Class[] args;
				Method getter = null;
				Method setter = null;

				try {
					args = new Class[0];
					getter = getBeanClass().getMethod(GETTER_ALLINEAMENTOORIZZONTALECOMPONENTE, args);
				}
				catch(Throwable t) {
					handleException(t);
					// The exact lookup fails when the setter is not public or has another
					// parameter type, so the name and arity search is tried instead. It may also
					// return null.
					getter = findMethod(getBeanClass(), GETTER_ALLINEAMENTOORIZZONTALECOMPONENTE, 0);
				}

				try {
					cls=int.class;
					args = new Class[1];
					  args[0] = cls;
					setter = getBeanClass().getMethod(SETTER_ALLINEAMENTOORIZZONTALECOMPONENTE, args);
				}
				catch(Throwable t) {
					handleException(t);
					setter = findMethod(getBeanClass(), SETTER_ALLINEAMENTOORIZZONTALECOMPONENTE, 1);
				}
				pd = new PropertyDescriptor (PROPNAME_ALLINEAMENTOORIZZONTALECOMPONENTE, getter, setter); 
			}
			catch(Throwable t) {
					handleException(t);
					// This constructor derives the accessor names from the property name and
					// checks them on the bean class. If that throws too, the outer catch leaves pd
					// null.
					pd = new PropertyDescriptor(PROPNAME_ALLINEAMENTOORIZZONTALECOMPONENTE, getBeanClass()); 
			}
			Class clsEditor = null;

			// The editor class is loaded by name at runtime. If it is absent, the descriptor is
			// still returned, just without a custom editor.
			try {
				clsEditor = Class.forName(CLSNAME_ALLINEAMENTOORIZZONTALECOMPONENTE_PROPERTYEDITOR);
				pd.setPropertyEditorClass(clsEditor);
			}
			catch(Throwable t) {
				handleException(t);
			}
		 }
		 catch(Throwable t) {
			handleException(t);
		 }

	return pd;
	}

		public PropertyDescriptor espansioneOrizzontalePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			//espansioneOrizzontale
			final String PROPNAME_ESPANSIONEORIZZONTALE = "espansioneOrizzontale";
			final String GETTER_ESPANSIONEORIZZONTALE = "getEspansioneOrizzontale";
			final String SETTER_ESPANSIONEORIZZONTALE = "setEspansioneOrizzontale";

			try {
				Class cls = null;
				Class[] args;
				Method getter = null;
				Method setter = null;

				try {
					args = new Class[0];
					getter = getBeanClass().getMethod(GETTER_ESPANSIONEORIZZONTALE, args);
				}
				catch(Throwable t) {
					handleException(t);
					getter = findMethod(getBeanClass(), GETTER_ESPANSIONEORIZZONTALE, 0);
				}

				try {
					// This property's setter takes a boolean, while the alignment setter takes an
					// int.
					cls=boolean.class;
					args = new Class[1];
					  args[0] = cls;
					setter = getBeanClass().getMethod(SETTER_ESPANSIONEORIZZONTALE, args);
				}
				catch(Throwable t) {
					handleException(t);
					setter = findMethod(getBeanClass(), SETTER_ESPANSIONEORIZZONTALE, 1);
				}
				pd = new PropertyDescriptor (PROPNAME_ESPANSIONEORIZZONTALE, getter, setter); 
			}
			catch(Throwable t) {
					handleException(t);
					pd = new PropertyDescriptor(PROPNAME_ESPANSIONEORIZZONTALE, getBeanClass()); 
			}
			
		 }
		 catch(Throwable t) {
			handleException(t);
		 }

	return pd;
	}
	/**
	 * Empty, so every failure reported to this handler is dropped silently.
	 */
	private void handleException(Throwable t) {
		return;
	}

}
