/*
 * Describes the JavaBeans metadata for AlvirexTextArea: method and property descriptors found by
 * reflection on the bean class, an empty event set, and the superclass's own BeanInfo chained in.
 * Each descriptor factory first asks for the exact public signature with getMethod. If that
 * throws, it falls back to findMethod, which matches by name and argument count only, and then
 * wraps the result with named parameter or property settings. Every failure goes to
 * handleException, which does nothing, so a failed lookup becomes a null value rather than an
 * exception. getMethodDescriptors and getPropertyDescriptors only gather the factory results into
 * arrays, and getAdditionalBeanInfo depends on getBeanDescriptor to learn the bean class.
 */
package jaldeTia;

import zaldaNo.AlvirexModel;

import controlli.AlvirexControllo;

import java.awt.Font;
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

/** AlvirexTextArea bean info */
public class AlvirexTextAreaBeanInfo extends SimpleBeanInfo
{
	/** Exceptions raised while building the descriptors are ignored. */
	private void handleException( Throwable exceptionParam ) {}
	
	
	/**
	* Method array defining the programatically visible features for this bean.
	*
	* @return An array of MethodDescriptors for the public methods
	*    of this bean.
	*/
	public MethodDescriptor[] getMethodDescriptors()
	{
		// Every factory catches its own Throwables, so a failed lookup shows up as a null element
		// in the array rather than as a null array.
		try
		{
			return new MethodDescriptor[]{ 
				add_controlliAlvirexControlloMethodDescriptor(), 
				getAllineamentoOrizzontaleComponenteMethodDescriptor(), 
				getEspansioneOrizzontaleMethodDescriptor(), 
				hideErrorsMethodDescriptor(), 
				remove_controlliAlvirexControlloMethodDescriptor(), 
				removeAllListenersMethodDescriptor(), 
				setAllineamentoOrizzontaleComponente_intMethodDescriptor(), 
				setEspansioneOrizzontale_booleanMethodDescriptor(), 
				setAlvirexModel_zaldaNoAlvirexModelMethodDescriptor(), 
				showErrorsMethodDescriptor(), 
				stampa_javalangObjectMethodDescriptor(), 
			};
		}
		catch ( Throwable exceptionParam ) { handleException( exceptionParam ); }
		
		// Reached only when building the array itself threw.
		return null;
	}
	
	
	/**
	* Property array defining the programatically visible properties for this bean.
	*
	* @return An array of PropertyDescriptors for the properties
	*    of this bean.
	*/
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// The alvirexModel entry is write-only, and any entry may be null when its factory
			// failed.
			return new PropertyDescriptor[]{ 
				allineamentoOrizzontaleComponentePropertyDescriptor(), 
				espansioneOrizzontalePropertyDescriptor(), 
				fontPropertyDescriptor(), 
				alvirexModelPropertyDescriptor(), 
			};
		}
		catch ( Throwable exceptionParam ) { handleException( exceptionParam ); }
		
		// As in getMethodDescriptors, reached only when the array construction throws.
		return null;
	}
	
	
	/**
	* EventSet array defining the events fired by this bean.
	*
	* @return An array of EventSetDescriptors for the events
	*    fired by this bean.
	*/
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			// An empty array, rather than null, tells the Introspector that the bean advertises no
			// events, so it does not fall back to discovering event sets by reflection.
			return new EventSetDescriptor[]{ };
		}
		catch ( Throwable exceptionParam ) { handleException( exceptionParam ); }
		
		return null;
	}
	
	
	/**
	* Bean Descriptor.  Gives the bean an object, display,
	* and short descriptions and hints on how to customize the bean.
	*/
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor beanDesc  = null;
		
		// The null second argument means the bean declares no customizer class.
		try { beanDesc = new BeanDescriptor( 
			 jaldeTia.AlvirexTextArea.class
			, null
			);
		}
		catch ( Throwable exceptionParam ) { ; }
		
		// Null only when the BeanDescriptor constructor threw.
		return beanDesc;
	}
	
	
	/**
	* Override in order to return information on any superclass for this bean.
	*
	* @return An array of any BeanInfo classes to be used as superclasses for this
	* bean, or null if none.
	*/
	
	public BeanInfo[] getAdditionalBeanInfo()
	{
		BeanInfo[] rv = null;
		Class superClass = null;
		
		try
		{
			// If getBeanDescriptor returned null, the NullPointerException from getBeanClass lands
			// in the catch and the method returns null.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch ( Throwable excp ) { return null; }
		
		try
		{
			// Introspector.getBeanInfo describes the superclass together with its own ancestors,
			// so inherited features are reported alongside the ones declared in this class.
			rv = new BeanInfo[]{ Introspector.getBeanInfo( superClass ) };
		}
		catch ( IntrospectionException intExcept ) { ; }
		
		return ( ( rv != null ) ? rv : null );
	}
	
	
	
	
	
	/** Returns the fully qualified name of the bean class. */
	public static String getBeanClassName() { return "jaldeTia.AlvirexTextArea"; }
	
	
	
	
	/**
	* Returns the bean class.
	*
	* @return The class of the bean.
	*/
	public static Class getBeanClass()
	{
		// Every descriptor factory below uses this class as the target of its reflective lookups.
		Class beanClass = null;
		
		try
		{
			beanClass = jaldeTia.AlvirexTextArea.class;
		}
		catch ( Throwable excp ) { return null; }
		
		return beanClass;
	}
	
	
	/**
	 * Fallback lookup for when getMethod with exact parameter types fails. It returns the first
	 * public method, inherited ones included, whose name and parameter count match, and ignores
	 * the parameter types. Because getMethods returns methods in no fixed order,
	 * findMethod(AlvirexTextArea.class, "add", 1) could pick any one-argument add overload. A null
	 * type or a failed scan returns null.
	 */
	public static Method findMethod ( Class type, String methodName, final int numberArguments )
	{
		try
		{
		
			Method[] methods = type.getMethods();
			
			for ( int i = 0; i < methods.length; i ++ )
			{
				Method method = methods[i];
				Class[] params = method.getParameterTypes();
				
				// The count check comes before the name check; both must hold for a match.
				if ( params.length == numberArguments && method.getName( ).equals( methodName ) )
				{
					return method;
				}
			}
			
		}
		catch ( Throwable exceptionParam ) {}
		
		return null;
	}
	
	
	
	
	
	/**
	 * Describes add(AlvirexControllo). If the exact lookup fails, the arity-1 fallback is used.
	 * When the constructor that takes parameter descriptors throws, it retries without them, and
	 * if that also throws, the outer catch leaves the result null.
	 */
	public MethodDescriptor add_controlliAlvirexControlloMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				// getMethod sees only public methods, including inherited ones, and throws
				// NoSuchMethodException when the exact signature is absent.
				mtd = getBeanClass().getMethod( "add", new Class[]
					{
					AlvirexControllo.class,
					} );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "add", 1 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
			
				// The anonymous ParameterDescriptor subclass uses an instance initializer to set
				// the programmatic name "arg1" and the display name in one expression.
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
					new ParameterDescriptor()
					{
					
						{ setName( "arg1" ); setDisplayName( "gc" ); }
					
					},
				};
				
				// The number of parameter descriptors must agree with the method's single
				// argument.
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Zero-argument getter, so the parameter array is empty and the fallback searches with arity
	 * 0.
	 */
	public MethodDescriptor getAllineamentoOrizzontaleComponenteMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "getAllineamentoOrizzontaleComponente", new Class[0] );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "getAllineamentoOrizzontaleComponente", 0 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Same pattern as the other no-argument descriptors, applied to getEspansioneOrizzontale.
	 */
	public MethodDescriptor getEspansioneOrizzontaleMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "getEspansioneOrizzontale", new Class[0] );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "getEspansioneOrizzontale", 0 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Describes the no-argument hideErrors method.
	 */
	public MethodDescriptor hideErrorsMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "hideErrors", new Class[0] );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "hideErrors", 0 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Mirrors the add descriptor for remove(AlvirexControllo), with the same parameter names and
	 * the same arity-1 fallback.
	 */
	public MethodDescriptor remove_controlliAlvirexControlloMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "remove", new Class[]
					{
					AlvirexControllo.class,
					} );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "remove", 1 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
			
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
					new ParameterDescriptor()
					{
					
						{ setName( "arg1" ); setDisplayName( "gc" ); }
					
					},
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Describes the no-argument removeAllListeners method.
	 */
	public MethodDescriptor removeAllListenersMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "removeAllListeners", new Class[0] );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "removeAllListeners", 0 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Looks up the setter by its primitive int parameter. With the arity-1 fallback, any
	 * one-argument overload of that name could be chosen instead.
	 */
	public MethodDescriptor setAllineamentoOrizzontaleComponente_intMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "setAllineamentoOrizzontaleComponente", new Class[]
					{
					int.class,
					} );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "setAllineamentoOrizzontaleComponente", 1 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
			
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
					new ParameterDescriptor()
					{
					
						{ setName( "arg1" ); setDisplayName( "allineamentoOrizzontaleComponente" ); }
					
					},
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Same structure as the alignment setter, keyed on a primitive boolean parameter.
	 */
	public MethodDescriptor setEspansioneOrizzontale_booleanMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "setEspansioneOrizzontale", new Class[]
					{
					boolean.class,
					} );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "setEspansioneOrizzontale", 1 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
			
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
					new ParameterDescriptor()
					{
					
						{ setName( "arg1" ); setDisplayName( "espansioneOrizzontale" ); }
					
					},
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Describes setAlvirexModel taking an AlvirexModel, with the display name "gm" for its single
	 * argument.
	 */
	public MethodDescriptor setAlvirexModel_zaldaNoAlvirexModelMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "setAlvirexModel", new Class[]
					{
					AlvirexModel.class,
					} );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "setAlvirexModel", 1 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
			
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
					new ParameterDescriptor()
					{
					
						{ setName( "arg1" ); setDisplayName( "gm" ); }
					
					},
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * Describes the no-argument showErrors method.
	 */
	public MethodDescriptor showErrorsMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "showErrors", new Class[0] );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "showErrors", 0 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	/**
	 * The parameter type is Object, so the exact lookup needs java.lang.Object.class, not a
	 * subtype.
	 */
	public MethodDescriptor stampa_javalangObjectMethodDescriptor()
	{
		MethodDescriptor mtdDesc  = null;
		Method mtd = null;
		
		try
		{
			try
			{
				mtd = getBeanClass().getMethod( "stampa", new Class[]
					{
					java.lang.Object.class,
					} );
				
			}
			catch ( Throwable exc ) { handleException( exc ); try { mtd = findMethod( getBeanClass(), "stampa", 1 ); } catch ( Throwable exceptionParam ) { } }
			
			try
			{
			
				ParameterDescriptor[] paramDesc = new ParameterDescriptor[]
				{
					new ParameterDescriptor()
					{
					
						{ setName( "arg1" ); setDisplayName( "obj" ); }
					
					},
				};
				
				mtdDesc = new MethodDescriptor( mtd, paramDesc );
			}
			catch ( Throwable exc ) { handleException( exc ); mtdDesc = new MethodDescriptor( mtd ); }
			
		} catch ( Throwable exc ) { handleException( exc ); }
		
		return mtdDesc;
	}
	
	
	
	
	
	/**
	 * Builds the bound int property with a custom editor. The getter and setter are each resolved
	 * independently, exact signature first and then by arity.
	 */
	public PropertyDescriptor allineamentoOrizzontaleComponentePropertyDescriptor()
	{
		Method getter = null;
		Method setter = null;
		PropertyDescriptor retval  = null;
		
		try
		{
			try
			{
				try
				{
					getter = getBeanClass().getMethod( "getAllineamentoOrizzontaleComponente", new Class[0] );
				}
				catch ( Throwable exc ) { handleException( exc ); try { getter = findMethod( getBeanClass(), "getAllineamentoOrizzontaleComponente", 0 ); } catch ( Throwable exceptionParam ) { } }
				
				
				try
				{
					setter = getBeanClass().getMethod( "setAllineamentoOrizzontaleComponente", new Class[]
						{
						int.class, } );
				}
				catch ( Throwable exc ) { handleException( exc ); try { setter = findMethod( getBeanClass(), "setAllineamentoOrizzontaleComponente", 1 ); } catch ( Throwable exceptionParam ) { } }
				
				
				// The three-argument PropertyDescriptor constructor throws IntrospectionException
				// when the getter's return type and the setter's parameter type disagree. In that
				// case the catch retries with the naming-convention constructor, which finds the
				// accessors itself.
				retval = new PropertyDescriptor( "allineamentoOrizzontaleComponente", getter, setter );
			}
			catch ( Throwable exc ) { handleException( exc ); retval = new PropertyDescriptor( "allineamentoOrizzontaleComponente", getBeanClass() ); }
			
			// Marks the property as bound, telling builders that changes to it are announced
			// through PropertyChangeEvents.
			retval.setBound( true );
			
			retval.setPropertyEditorClass( Class.forName( "view.AllineamentoOrizzontaleEditor" ) );
			// The enumerationValues attribute is an empty array, so no named choices are listed
			// for this property.
			retval.setValue("enumerationValues", new Object[0] );
		}
		catch ( Throwable exc ) { handleException( exc ); }
		
		return retval;
	}
	
	
	
	
	/**
	 * Bound boolean property. It uses the same getter and setter lookup as the alignment property,
	 * but with no editor or extra attributes.
	 */
	public PropertyDescriptor espansioneOrizzontalePropertyDescriptor()
	{
		Method getter = null;
		Method setter = null;
		PropertyDescriptor retval  = null;
		
		try
		{
			try
			{
				try
				{
					getter = getBeanClass().getMethod( "getEspansioneOrizzontale", new Class[0] );
				}
				catch ( Throwable exc ) { handleException( exc ); try { getter = findMethod( getBeanClass(), "getEspansioneOrizzontale", 0 ); } catch ( Throwable exceptionParam ) { } }
				
				
				try
				{
					setter = getBeanClass().getMethod( "setEspansioneOrizzontale", new Class[]
						{
						boolean.class, } );
				}
				catch ( Throwable exc ) { handleException( exc ); try { setter = findMethod( getBeanClass(), "setEspansioneOrizzontale", 1 ); } catch ( Throwable exceptionParam ) { } }
				
				
				// Type agreement between getEspansioneOrizzontale and setEspansioneOrizzontale is
				// checked here.
				retval = new PropertyDescriptor( "espansioneOrizzontale", getter, setter );
			}
			catch ( Throwable exc ) { handleException( exc ); retval = new PropertyDescriptor( "espansioneOrizzontale", getBeanClass() ); }
			
			retval.setBound( true );
		}
		catch ( Throwable exc ) { handleException( exc ); }
		
		return retval;
	}
	
	
	
	
	/**
	 * Exposes the font property through getFont and setFont(Font). Both may be inherited, since
	 * getMethod also searches superclasses.
	 */
	public PropertyDescriptor fontPropertyDescriptor()
	{
		Method getter = null;
		Method setter = null;
		PropertyDescriptor retval  = null;
		
		try
		{
			try
			{
				try
				{
					getter = getBeanClass().getMethod( "getFont", new Class[0] );
				}
				catch ( Throwable exc ) { handleException( exc ); try { getter = findMethod( getBeanClass(), "getFont", 0 ); } catch ( Throwable exceptionParam ) { } }
				
				
				try
				{
					setter = getBeanClass().getMethod( "setFont", new Class[]
						{
						Font.class, } );
				}
				catch ( Throwable exc ) { handleException( exc ); try { setter = findMethod( getBeanClass(), "setFont", 1 ); } catch ( Throwable exceptionParam ) { } }
				
				
				// Falls back to the name-based constructor if the two Methods do not form a
				// consistent pair.
				retval = new PropertyDescriptor( "font", getter, setter );
			}
			catch ( Throwable exc ) { handleException( exc ); retval = new PropertyDescriptor( "font", getBeanClass() ); }
			
			retval.setBound( true );
		}
		catch ( Throwable exc ) { handleException( exc ); }
		
		return retval;
	}
	
	
	
	
	/**
	 * The getter stays null throughout, so only the setter lookup can populate the descriptor.
	 */
	public PropertyDescriptor alvirexModelPropertyDescriptor()
	{
		Method getter = null;
		Method setter = null;
		PropertyDescriptor retval  = null;
		
		try
		{
			try
			{
				// write-only property: there is no getter
				try
				{
					setter = getBeanClass().getMethod( "setAlvirexModel", new Class[]
						{
						AlvirexModel.class, } );
				}
				catch ( Throwable exc ) { handleException( exc ); try { setter = findMethod( getBeanClass(), "setAlvirexModel", 1 ); } catch ( Throwable exceptionParam ) { } }
				
				
				// With a null getter, the descriptor has no read method and takes its type from
				// the setter's single parameter. The fallback in the catch looks for a reader by
				// name as well, so if it also throws, the outer catch leaves the result null.
				retval = new PropertyDescriptor( "alvirexModel", getter, setter );
			}
			catch ( Throwable exc ) { handleException( exc ); retval = new PropertyDescriptor( "alvirexModel", getBeanClass() ); }
			
			// Reached only when one of the constructors succeeded; otherwise retval is null here
			// and the NullPointerException is caught below.
			retval.setBound( true );
		}
		catch ( Throwable exc ) { handleException( exc ); }
		
		return retval;
	}
	
	
}
