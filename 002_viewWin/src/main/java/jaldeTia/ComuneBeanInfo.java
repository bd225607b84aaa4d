/*
 * Supplies JavaBeans introspection metadata for Comune: four properties, twelve methods, no event
 * sets, and the superclass's BeanInfo as additional info. Each builder first resolves the target
 * method by its exact signature with getMethod, and on failure falls back to findMethod, which
 * matches only by name and parameter count. Property builders wrap the methods in a
 * PropertyDescriptor, retry with the convention-based constructor, and mark the result bound.
 * Method builders attach ParameterDescriptors and retry without them if that fails. Because
 * handleException does nothing, every failure is silent and shows up only as a null descriptor or
 * a descriptor lacking some detail.
 */
package jaldeTia;

import zaldaNo.AlvirexModel;

import controlli.AlvirexControllo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/** BeanInfo class for the {@link Comune} component.
 */
public class ComuneBeanInfo extends SimpleBeanInfo {

	// espansioneOrizzontale property
	public PropertyDescriptor espansioneOrizzontalePropertyDescriptor() {
		PropertyDescriptor properties = null;
		try {
			try {
				Method getter;
				try {
					Class cls[] = new Class[0];
					// An empty Class array asks getMethod for the public no-argument getter,
					// including one the bean class inherits from a superclass.
					getter = getBeanClass().getMethod("getEspansioneOrizzontale", cls);
				} catch (Throwable t) {
					handleException(t);
					// The fallback matches by name and parameter count only, and yields null when
					// the bean has no such public method.
					getter = findMethod(getBeanClass(), "getEspansioneOrizzontale", 0);
				}

				Method setter;
				try {
					Class cls[] = new Class[1];
					// The exact lookup requires a primitive boolean parameter, so a setter
					// declared with Boolean would be found only by the name-and-count fallback.
					cls[0] = boolean.class;
					setter = getBeanClass().getMethod("setEspansioneOrizzontale", cls);
				} catch (Throwable t) {
					handleException(t);
					setter = findMethod(getBeanClass(), "setEspansioneOrizzontale", 1);
				}

				// The explicit-method constructor checks that getter and setter agree on the
				// property type; a mismatch throws and sends control to the convention-based retry
				// below.
				properties = new PropertyDescriptor("espansioneOrizzontale", getter, setter);
			} catch (Throwable t) {
				handleException(t);
				// This constructor looks up isEspansioneOrizzontale or getEspansioneOrizzontale,
				// plus setEspansioneOrizzontale, by naming convention; if it also throws,
				// properties stays null and the method returns null.
				properties = new PropertyDescriptor("espansioneOrizzontale", getBeanClass());
			}
			// Bound is set on whichever descriptor was built, advertising to tools that changes to
			// this property fire property change events.
			properties.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		// Null only when neither PropertyDescriptor constructor succeeded.
		return properties;
	}

	// allineamentoOrizzontaleComponente property
	public PropertyDescriptor allineamentoOrizzontaleComponentePropertyDescriptor() {
		PropertyDescriptor properties = null;
		try {
			try {
				Method getter;
				try {
					Class cls[] = new Class[0];
					getter = getBeanClass().getMethod("getAllineamentoOrizzontaleComponente", cls);
				} catch (Throwable t) {
					handleException(t);
					getter = findMethod(getBeanClass(), "getAllineamentoOrizzontaleComponente", 0);
				}

				Method setter;
				try {
					Class cls[] = new Class[1];
					cls[0] = int.class;
					setter = getBeanClass().getMethod("setAllineamentoOrizzontaleComponente", cls);
				} catch (Throwable t) {
					handleException(t);
					setter = findMethod(getBeanClass(), "setAllineamentoOrizzontaleComponente", 1);
				}

				properties = new PropertyDescriptor("allineamentoOrizzontaleComponente", getter, setter);
			} catch (Throwable t) {
				handleException(t);
				properties = new PropertyDescriptor("allineamentoOrizzontaleComponente", getBeanClass());
			}
			properties.setBound(true);
			// The editor class is loaded by name at run time; if loading fails, the exception is
			// swallowed after the descriptor was built, so a bound descriptor without the custom
			// editor is returned rather than null.
			properties.setPropertyEditorClass(Class.forName("view.AllineamentoOrizzontaleEditor"));
		} catch (Throwable t) {
			handleException(t);
		}
		return properties;
	}

	// alvirexModel property (write only)
	public PropertyDescriptor alvirexModelPropertyDescriptor() {
		PropertyDescriptor properties = null;
		try {
			try {
				// No getter is looked up; passing null as the read method makes the descriptor
				// write-only.
				Method getter = null;
				Method setter;
				try {
					Class cls[] = new Class[1];
					cls[0] = AlvirexModel.class;
					setter = getBeanClass().getMethod("setAlvirexModel", cls);
				} catch (Throwable t) {
					handleException(t);
					setter = findMethod(getBeanClass(), "setAlvirexModel", 1);
				}
				properties = new PropertyDescriptor("alvirexModel", getter, setter);
			} catch (Throwable t) {
				handleException(t);
				// The convention-based constructor needs both a getter and setAlvirexModel, so for
				// this write-only property it succeeds only if the bean also has a matching
				// getter; otherwise null is returned.
				properties = new PropertyDescriptor("alvirexModel", getBeanClass());
			}
			properties.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return properties;
	}

	// Looks up a public method by name and number of parameters
	public static Method findMethod(Class cls, String methodName, int numParams) {
        try {
            // getMethods lists every public method, inherited ones included, in no guaranteed
            // order, so when overloads share a name and parameter count, which one is returned is
            // not fixed.
            Method methods[] = cls.getMethods();
            for(int i=0;i<methods.length;i++) {
                Method method = methods[i];
                // Parameter types are never compared; for example a lookup of remove with count 1
                // accepts the first public one-argument remove it meets, whatever its argument
                // type.
                if (method.getParameterTypes().length == numParams && method.getName().equals(methodName))
                    return method;
            }
        } catch (Throwable t) {
        }
		// Reached when nothing matches or when getMethods throws, since that Throwable is
		// discarded; callers pass this null straight on to the descriptor constructors.
		return null;
	}

	// provincia property (read only)
	public PropertyDescriptor provinciaPropertyDescriptor() {
		PropertyDescriptor properties = null;
		try {
			try {
				Method getter;
				try {
					Class cls[] = new Class[0];
			  		getter = getBeanClass().getMethod("getProvincia", cls);
		  		} catch (Throwable t) {
			  		handleException(t);
			  		getter = findMethod(getBeanClass(), "getProvincia", 0);
				}
				// Passing null as the write method makes provincia read-only in the descriptor.
				properties = new PropertyDescriptor("provincia", getter, null);
			} catch (Throwable t) {
		  		handleException(t);
		  		// The convention-based retry also requires a setProvincia, so when the bean has
		  		// only the getter this retry throws too and the method returns null.
		  		properties = new PropertyDescriptor("provincia", getBeanClass());
			}
			properties.setBound(true);
		} catch (Throwable t) {
		  	handleException(t);
		}
		return properties;
	}

	// add(controlli.AlvirexControllo) method.
	public MethodDescriptor add_controlliAlvirexControlloMethodDescriptor() {
		MethodDescriptor methodAdd_controlliAlvirexControllo = null;
		try {
		  	ParameterDescriptor param0_addControlli = null;
			Method addControlli;
		  	try {
			  	Class cls[] = new Class[1];
			  	cls[0] = AlvirexControllo.class;
			  	// getMethod matches parameter types exactly, so only an add declared with
			  	// AlvirexControllo itself is found here, not one taking a subtype or supertype.
			  	addControlli = getBeanClass().getMethod("add", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		// The add lookup by count alone can match any one-argument add inherited from a
		  		// superclass, not only the one taking AlvirexControllo.
		  		addControlli = findMethod(getBeanClass(), "add",  1);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[1];
			  	param0_addControlli = new ParameterDescriptor();
			  	// The parameter name is fixed as arg1 instead of being read from the method; the
			  	// display name is the label tools show for the argument.
			  	param0_addControlli.setName("arg1");
			  	param0_addControlli.setDisplayName("gc");
			  	params[0] = param0_addControlli;
			  	// If addControlli is null, this constructor fails while reading the method name,
			  	// and so does the retry below, leaving a null entry for getMethodDescriptors.
			  	methodAdd_controlliAlvirexControllo = new MethodDescriptor(addControlli, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	// Retry without parameter metadata, so the method is still described even if
			  	// building the ParameterDescriptor failed.
			  	methodAdd_controlliAlvirexControllo = new MethodDescriptor(addControlli);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodAdd_controlliAlvirexControllo;

	}

	// getAllineamentoOrizzontaleComponente() method.
	public MethodDescriptor getAllineamentoOrizzontaleComponenteMethodDescriptor() {
		MethodDescriptor methodGetAllineamentoOrizzontaleComponente = null;
		try {
			Method getAllineamentoOrizzontaleComponente;
		  	try {
			  	Class cls[] = new Class[0];
			  	getAllineamentoOrizzontaleComponente = getBeanClass().getMethod("getAllineamentoOrizzontaleComponente", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		getAllineamentoOrizzontaleComponente = findMethod(getBeanClass(), "getAllineamentoOrizzontaleComponente",  0);
		  	}
			try {
			  	// No-argument methods get an empty, non-null ParameterDescriptor array, so the
			  	// descriptor records that the method takes no parameters.
			  	ParameterDescriptor params[] = new ParameterDescriptor[0];
			  	methodGetAllineamentoOrizzontaleComponente = new MethodDescriptor(getAllineamentoOrizzontaleComponente, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodGetAllineamentoOrizzontaleComponente = new MethodDescriptor(getAllineamentoOrizzontaleComponente);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodGetAllineamentoOrizzontaleComponente;

	}

	// getEspansioneOrizzontale() method.
	public MethodDescriptor getEspansioneOrizzontaleMethodDescriptor() {
		MethodDescriptor methodGetEspansioneOrizzontale = null;
		try {
			Method getEspansioneOrizzontale;
		  	try {
			  	Class cls[] = new Class[0];
			  	getEspansioneOrizzontale = getBeanClass().getMethod("getEspansioneOrizzontale", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		getEspansioneOrizzontale = findMethod(getBeanClass(), "getEspansioneOrizzontale",  0);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[0];
			  	// Same pattern as the other getter descriptors: exact lookup, name-and-count
			  	// fallback, then an empty parameter array.
			  	methodGetEspansioneOrizzontale = new MethodDescriptor(getEspansioneOrizzontale, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodGetEspansioneOrizzontale = new MethodDescriptor(getEspansioneOrizzontale);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodGetEspansioneOrizzontale;

	}

	// getProvincia() method.
	public MethodDescriptor getProvinciaMethodDescriptor() {
		MethodDescriptor methodGetProvincia = null;
		try {
			Method getProvincia;
		  	try {
			  	Class cls[] = new Class[0];
			  	getProvincia = getBeanClass().getMethod("getProvincia", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		getProvincia = findMethod(getBeanClass(), "getProvincia",  0);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[0];
			  	// A null getProvincia here makes both constructors throw, so the method returns
			  	// null.
			  	methodGetProvincia = new MethodDescriptor(getProvincia, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodGetProvincia = new MethodDescriptor(getProvincia);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodGetProvincia;

	}

	// hideErrors() method.
	public MethodDescriptor hideErrorsMethodDescriptor() {
		MethodDescriptor methodHideErrors = null;
		try {
			Method hideErrors;
		  	try {
			  	Class cls[] = new Class[0];
			  	// Resolved against Comune, so an inherited public hideErrors is found as well.
			  	hideErrors = getBeanClass().getMethod("hideErrors", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		hideErrors = findMethod(getBeanClass(), "hideErrors",  0);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[0];
			  	methodHideErrors = new MethodDescriptor(hideErrors, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodHideErrors = new MethodDescriptor(hideErrors);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodHideErrors;

	}

	// removeAllListeners() method.
	public MethodDescriptor removeAllListenersMethodDescriptor() {
		MethodDescriptor methodRemoveAllListeners = null;
		try {
			Method removeAllListeners;
		  	try {
			  	Class cls[] = new Class[0];
			  	// An empty Class array means only a public removeAllListeners with no parameters
			  	// can match exactly.
			  	removeAllListeners = getBeanClass().getMethod("removeAllListeners", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		removeAllListeners = findMethod(getBeanClass(), "removeAllListeners",  0);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[0];
			  	methodRemoveAllListeners = new MethodDescriptor(removeAllListeners, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodRemoveAllListeners = new MethodDescriptor(removeAllListeners);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodRemoveAllListeners;

	}

	// remove(controlli.AlvirexControllo) method.
	public MethodDescriptor remove_controlliAlvirexControlloMethodDescriptor() {
		MethodDescriptor methodRemove_controlliAlvirexControllo = null;
		try {
		  	ParameterDescriptor param0_removeControlli = null;
			Method removeControlli;
		  	try {
			  	Class cls[] = new Class[1];
			  	cls[0] = AlvirexControllo.class;
			  	removeControlli = getBeanClass().getMethod("remove", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		// As with add, the fallback takes the first public one-argument remove that
		  		// getMethods lists, whatever its parameter type.
		  		removeControlli = findMethod(getBeanClass(), "remove",  1);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[1];
			  	param0_removeControlli = new ParameterDescriptor();
			  	param0_removeControlli.setName("arg1");
			  	param0_removeControlli.setDisplayName("gc");
			  	params[0] = param0_removeControlli;
			  	methodRemove_controlliAlvirexControllo = new MethodDescriptor(removeControlli, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodRemove_controlliAlvirexControllo = new MethodDescriptor(removeControlli);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodRemove_controlliAlvirexControllo;

	}

	// setAllineamentoOrizzontaleComponente(int) method.
	public MethodDescriptor setAllineamentoOrizzontaleComponente_intMethodDescriptor() {
		MethodDescriptor methodSetAllineamentoOrizzontaleComponente_int = null;
		try {
		  	ParameterDescriptor param0_setAllineamentoOrizzontaleComponente_int = null;
			Method setAllineamentoOrizzontaleComponente_int;
		  	try {
			  	Class cls[] = new Class[1];
			  	// getMethod neither widens nor boxes, so only a setter declared with a primitive
			  	// int parameter matches the exact lookup.
			  	cls[0]= int.class;
			  	setAllineamentoOrizzontaleComponente_int = getBeanClass().getMethod("setAllineamentoOrizzontaleComponente", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		setAllineamentoOrizzontaleComponente_int = findMethod(getBeanClass(), "setAllineamentoOrizzontaleComponente",  1);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[1];
			  	param0_setAllineamentoOrizzontaleComponente_int = new ParameterDescriptor();
			  	param0_setAllineamentoOrizzontaleComponente_int.setName("arg1");
			  	// The display name reuses the property name, so tools label this argument like the
			  	// property it sets.
			  	param0_setAllineamentoOrizzontaleComponente_int.setDisplayName("allineamentoOrizzontaleComponente");
			  	params[0] = param0_setAllineamentoOrizzontaleComponente_int;
			  	methodSetAllineamentoOrizzontaleComponente_int = new MethodDescriptor(setAllineamentoOrizzontaleComponente_int, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodSetAllineamentoOrizzontaleComponente_int = new MethodDescriptor(setAllineamentoOrizzontaleComponente_int);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodSetAllineamentoOrizzontaleComponente_int;

	}

	// setEspansioneOrizzontale(boolean) method.
	public MethodDescriptor setEspansioneOrizzontale_booleanMethodDescriptor() {
		MethodDescriptor methodEspansioneOrizzontale_boolean = null;
		try {
		  	ParameterDescriptor param0_setEspansioneOrizzontale_boolean = null;
			Method setEspansioneOrizzontale_boolean;
		  	try {
			  	Class cls[] = new Class[1];
			  	cls[0]= boolean.class;
			  	setEspansioneOrizzontale_boolean = getBeanClass().getMethod("setEspansioneOrizzontale", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		setEspansioneOrizzontale_boolean = findMethod(getBeanClass(), "setEspansioneOrizzontale",  1);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[1];
			  	param0_setEspansioneOrizzontale_boolean = new ParameterDescriptor();
			  	param0_setEspansioneOrizzontale_boolean.setName("arg1");
			  	// Same labelling as the int setter above: the argument is shown under the
			  	// property's own name.
			  	param0_setEspansioneOrizzontale_boolean.setDisplayName("espansioneOrizzontale");
			  	params[0] = param0_setEspansioneOrizzontale_boolean;
			  	methodEspansioneOrizzontale_boolean = new MethodDescriptor(setEspansioneOrizzontale_boolean, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodEspansioneOrizzontale_boolean = new MethodDescriptor(setEspansioneOrizzontale_boolean);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodEspansioneOrizzontale_boolean;
	}
	
	// setAlvirexModel(zaldaNo.AlvirexModel) method.
	public MethodDescriptor setAlvirexModel_zaldaNoAlvirexModelMethodDescriptor() {
		MethodDescriptor methodSetModel = null;
		try {
		  	ParameterDescriptor param0_setModel = null;
			Method setModel;
		  	try {
			  	Class cls[] = new Class[1];
		  		cls[0]= AlvirexModel.class;
		  		// Resolves the same setter that alvirexModelPropertyDescriptor uses, so it appears
		  		// both as that property's write method and as a standalone method descriptor.
		  		setModel = getBeanClass().getMethod("setAlvirexModel", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
				setModel = findMethod(getBeanClass(), "setAlvirexModel",  1);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[1];
			  	param0_setModel = new ParameterDescriptor();
			  	param0_setModel.setName("arg1");
			  	param0_setModel.setDisplayName("gm");
			  	params[0] = param0_setModel;
			  	methodSetModel = new MethodDescriptor(setModel, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodSetModel = new MethodDescriptor(setModel);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodSetModel;
	}
	
	// showErrors() method.
	public MethodDescriptor showErrorsMethodDescriptor() {
		MethodDescriptor methodShowErrors = null;
		try {
			Method showErrors;
		  	try {
			  	Class cls[] = new Class[0];
			  	// Resolved the same way as hideErrors, so a failure here leaves a null entry in
			  	// the method array.
			  	showErrors = getBeanClass().getMethod("showErrors", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		showErrors = findMethod(getBeanClass(), "showErrors",  0);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[0];
			  	methodShowErrors = new MethodDescriptor(showErrors, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodShowErrors = new MethodDescriptor(showErrors);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodShowErrors;
	}
	
	
	// stampa(Object) method.
	public MethodDescriptor stampa_javalangObjectMethodDescriptor() {
		MethodDescriptor methodStampa_javalangObject = null;
		try {
		  	ParameterDescriptor param0_stampa_javalangObject = null;
			Method stampa_javalangObject;
		  	try {
			  	Class cls[] = new Class[1];
			  	// The exact lookup needs the parameter type to be Object itself; an overload with
			  	// a narrower type is reachable only through the name-and-count fallback.
			  	cls[0] = Object.class;
			  	stampa_javalangObject = getBeanClass().getMethod("stampa", cls);
		  	} catch (Throwable t) {
		  		handleException(t);
		  		stampa_javalangObject = findMethod(getBeanClass(), "stampa",  1);
		  	}
			try {
			  	ParameterDescriptor params[] = new ParameterDescriptor[1];
			  	param0_stampa_javalangObject = new ParameterDescriptor();
			  	param0_stampa_javalangObject.setName("arg1");
			  	param0_stampa_javalangObject.setDisplayName("obj");
			  	params[0] = param0_stampa_javalangObject;
			  	methodStampa_javalangObject = new MethodDescriptor(stampa_javalangObject, params);
			} catch (Throwable t) {
			  	handleException(t);
			  	methodStampa_javalangObject = new MethodDescriptor(stampa_javalangObject);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return methodStampa_javalangObject;

	}

	/** Gets the bean's <code>BeanDescriptor</code>.
	 * @return BeanDescriptor for the Comune bean, or null if it
	 * cannot be created.
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;
		try {
			// Uses Comune.class directly rather than getBeanClass, with no customizer class; any
			// failure is discarded and the caller gets null.
			beanDescriptor = new BeanDescriptor(Comune.class);
		} catch (Throwable t) {
		}
		return beanDescriptor;
	}

	/** Gets the bean's <code>PropertyDescriptor</code>s.
	 * @return An array of PropertyDescriptors describing the editable
	 * properties supported by this bean.
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Each builder swallows its own exceptions, so a failed builder normally leaves a null
			// entry at its position in this array instead of reaching the catch below.
			return new PropertyDescriptor[] {
				allineamentoOrizzontaleComponentePropertyDescriptor(),
				espansioneOrizzontalePropertyDescriptor(),
				alvirexModelPropertyDescriptor(),
				provinciaPropertyDescriptor()
			};
		} catch(Throwable t) {
			handleException(t);
			return null;
		}
	}

	/** Gets the bean's <code>EventSetDescriptor</code>s.
	 * @return  An empty array: this bean declares no event sets.
	 */
	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array, unlike the null that SimpleBeanInfo returns by default, tells the
			// Introspector the bean has no event sets instead of letting it discover them by
			// reflection.
			return new EventSetDescriptor[0];
		} catch(Throwable t) {
			handleException(t);
			return null;
		}
	}

	/** Gets the bean's <code>MethodDescriptor</code>s.
	 * @return  An array of MethodDescriptors describing the methods
	 * implemented by this bean.
	 */
	@Override
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// The order here fixes only the array order; each descriptor takes its name from its
			// resolved Method.
			return new MethodDescriptor[] {
				add_controlliAlvirexControlloMethodDescriptor(),
				getAllineamentoOrizzontaleComponenteMethodDescriptor(),
				getEspansioneOrizzontaleMethodDescriptor(),
				getProvinciaMethodDescriptor(),
				hideErrorsMethodDescriptor(),
				remove_controlliAlvirexControlloMethodDescriptor(),
				removeAllListenersMethodDescriptor(),
				setAllineamentoOrizzontaleComponente_intMethodDescriptor(),
				setEspansioneOrizzontale_booleanMethodDescriptor(),
				setAlvirexModel_zaldaNoAlvirexModelMethodDescriptor(),
				showErrorsMethodDescriptor(),
				stampa_javalangObjectMethodDescriptor()
			};
		} catch( Throwable t) {
			handleException(t);
			return null;
		}
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superclass;
		try {
			// A null bean descriptor throws here and ends in null, meaning no additional BeanInfo
			// is supplied.
			superclass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable t) {
			return null;
		}
		BeanInfo superBeanInfo = null;
		try {
			// The superclass's BeanInfo lets the Introspector merge inherited properties and
			// methods with the ones described here; an IntrospectionException is discarded and
			// leaves superBeanInfo null.
			superBeanInfo = Introspector.getBeanInfo(superclass);
		} catch (IntrospectionException ex) {
		}
		if (superBeanInfo != null)
			return new BeanInfo[] { superBeanInfo };
		return null;
	}
	/**
	 * Called when an exception is thrown while building the descriptors.
	 * @param t The exception that was thrown
	 */
	private void handleException(Throwable t) {
	}
	/** Gets the bean's <code>Class</code> object.
	  * @return the Class object for the target bean.
	  */
	public static Class getBeanClass(){
		// Every exact lookup and every findMethod fallback resolves against this class, so public
		// methods that Comune inherits are found too.
		return Comune.class;
	}
	/** Gets the fully qualified class name of the target bean.
	  * @return the class name of the target bean.
	  */
	public static String getBeanClassName(){
		// Kept as a literal, so it must be edited by hand if Comune is renamed or moved to another
		// package.
		return "jaldeTia.Comune";
	}
}
