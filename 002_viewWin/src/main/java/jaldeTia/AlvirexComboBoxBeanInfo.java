/*
 * Describes AlvirexComboBox to JavaBeans tools. It adds two editable properties, horizontal
 * alignment and horizontal expansion, and passes on everything the Introspector finds for the
 * JComboBox superclass through getAdditionalBeanInfo. Each property descriptor looks up its getter
 * and setter by exact signature first. If that fails it searches by name and parameter count, and
 * as a last step it lets the descriptor find the methods from the property name. Every failure is
 * caught and given to handleException, which discards it, so callers get null or a partly
 * configured descriptor instead of an exception.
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

public class AlvirexComboBoxBeanInfo
    extends SimpleBeanInfo {

  /**
   * Gets the bean's <code>BeanDescriptor</code>.
   *
   * @return BeanDescriptor
   */
  public BeanDescriptor getBeanDescriptor() {

    // Stays null if construction throws; getAdditionalBeanInfo then returns null, because reading
    // the bean class from it fails.
    BeanDescriptor beanDescriptor = null;

    try {
      // Here you can add code for customizing the BeanDescriptor.

      beanDescriptor = new BeanDescriptor(AlvirexComboBox.class);
    }
    catch (Throwable th) {}

    return beanDescriptor;
  }

  /**
   * Gets the <code>PropertyDescriptor</code>s of the bean.
   *
   * @return PropertyDescriptor[]
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Each builder catches its own failures and may return null, so an entry of this array can be
    // null without this catch ever running.
    try {
      // Here you can add code for customizing properties array.

      return new PropertyDescriptor[] {

          allineamentoOrizzontaleComponentePropertyDescriptor(),
          espansioneOrizzontalePropertyDescriptor(),};

    }
    catch (Throwable th) {
      handleException(th);
      return null;
    }
  }

  /**
   * Gets the <code>EventSetDescriptor</code>s of the bean.
   *
   * @return EventSetDescriptor[]
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    // The empty arrays declare no events or methods of this class itself; inherited ones reach
    // tools through the superclass BeanInfo from getAdditionalBeanInfo.
    try {
      // Here you can add code for customizing events array.

      return new EventSetDescriptor[] {

      };

    }
    catch (Throwable th) {
      handleException(th);
      return null;
    }
  }

  /**
   * Gets the bean's <code>MethodDescriptor</code>s.
   *
   * @return MethodDescriptor[]
   */
  public MethodDescriptor[] getMethodDescriptors() {
    try {
      // Here you can add code for customizing methods array.

      return new MethodDescriptor[] {

      };

    }
    catch (Throwable th) {
      handleException(th);
      return null;
    }
  }

  public PropertyDescriptor allineamentoOrizzontaleComponentePropertyDescriptor() {
    Class _beanClass = getBeanClass();

    PropertyDescriptor result = null;

    try {
      try {
        Method _readMethod = null;
        try {
          Class[] _parm = new Class[] {};
          // Exact lookup of a public no-argument getter, inherited methods included.
          _readMethod = _beanClass.getMethod("getAllineamentoOrizzontaleComponente",
                                             _parm);
        }
        catch (Throwable th) {
          handleException(th);
          // Fallback: the first public method with this name and no parameters, or null if there
          // is none.
          _readMethod = findMethod(_beanClass,
                                   "getAllineamentoOrizzontaleComponente",
                                   0);
        }
        Method _writeMethod = null;
        try {
          // The setter must take a primitive int, as setAllineamentoOrizzontaleComponente(int)
          // does.
          Class[] _parm = new Class[] {
              Integer.TYPE};
          _writeMethod = _beanClass.getMethod("setAllineamentoOrizzontaleComponente",
                                              _parm);
        }
        catch (Throwable th) {
          handleException(th);
          _writeMethod = findMethod(_beanClass,
                                    "setAllineamentoOrizzontaleComponente",
                                    1);
        }
        // Throws if the methods found do not form a valid property, for example when getter and
        // setter types disagree; the catch below then retries.
        result = new PropertyDescriptor("allineamentoOrizzontaleComponente",
                                        _readMethod,
                                        _writeMethod);
      }
      catch (Throwable th) {
        handleException(th);
        // Second attempt: the descriptor finds the is/get and set methods itself from the
        // capitalised property name.
        result = new PropertyDescriptor("allineamentoOrizzontaleComponente",
                                        _beanClass);
      }

      // The editor class is loaded by name. If it is missing, or result is still null, the
      // exception is swallowed and the descriptor is returned without an editor, or null is
      // returned.
      result.setPropertyEditorClass(Class.forName(
          "view.AllineamentoOrizzontaleEditor"));
    }
    catch (Throwable th) {
      handleException(th);
    }
    return result;
  }

  /**
   * Same three-step lookup as the alignment property, with a boolean setter and no custom property
   * editor.
   */
  public PropertyDescriptor espansioneOrizzontalePropertyDescriptor() {
    Class _beanClass = getBeanClass();

    PropertyDescriptor result = null;

    try {
      try {
        Method _readMethod = null;
        try {
          Class[] _parm = new Class[] {};
          _readMethod = _beanClass.getMethod("getEspansioneOrizzontale", _parm);
        }
        catch (Throwable th) {
          handleException(th);
          _readMethod = findMethod(_beanClass, "getEspansioneOrizzontale", 0);
        }
        Method _writeMethod = null;
        try {
          Class[] _parm = new Class[] {
              Boolean.TYPE};
          _writeMethod = _beanClass.getMethod("setEspansioneOrizzontale", _parm);
        }
        catch (Throwable th) {
          handleException(th);
          _writeMethod = findMethod(_beanClass, "setEspansioneOrizzontale", 1);
        }
        result = new PropertyDescriptor("espansioneOrizzontale",
                                        _readMethod,
                                        _writeMethod);
      }
      catch (Throwable th) {
        handleException(th);
        result = new PropertyDescriptor("espansioneOrizzontale", _beanClass);
      }
    }
    catch (Throwable th) {
      handleException(th);
    }
    return result;
  }

  /**
   * Scans every public method, inherited ones included, and returns the first whose name and
   * parameter count match. Parameter types are not compared, and getMethods has no defined order,
   * so among overloads with the same count any one may come back.
   */
  public static Method findMethod(Class _beanClass,
                                  String methodName,
                                  int parameterCount) {
    try {
      Method methodList[] = _beanClass.getMethods();
      for (int i = 0; i < methodList.length; i++) {
        Method method = methodList[i];
        if (method.getParameterTypes().length != parameterCount) {
          continue;
        }
        if (!method.getName().equals(methodName)) {
          continue;
        }
        return method;
      }
      return null;
    }
    catch (Throwable th) {
      return null;
    }
  }

  private void handleException(Throwable th) {
    // Le eccezioni vengono ignorate.
  }

  /**
   * Restituisce il BeanInfo della superclasse del bean.
   *
   * @return BeanInfo[]
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    // Returns the superclass BeanInfo as a one-element array, so inherited JComboBox properties
    // appear next to the two above; any failure gives null, meaning no extra info.
    Class superClass = null;
    try {
      BeanDescriptor beanDescriptor = null;
      beanDescriptor = getBeanDescriptor();
      superClass = beanDescriptor.getBeanClass().getSuperclass();
    }
    catch (Throwable th) {
      return null;
    }

    BeanInfo superBeanInfo = null;
    try {
      superBeanInfo = Introspector.getBeanInfo(superClass);
    }
    catch (IntrospectionException ex) {
      superBeanInfo = null;
    }
    if (superBeanInfo != null) {
      BeanInfo[] beanInfoArray = new BeanInfo[1];
      beanInfoArray[0] = superBeanInfo;
      return beanInfoArray;
    }
    else {
      return null;
    }
  }

  /**
   * Gets bean's <code>Class</code>.
   *
   * @return Class
   */
  public static Class getBeanClass() {
    return jaldeTia.AlvirexComboBox.class;
  }

  /**
   * Gets the name of the bean's <code>Class</code>.
   *
   * @return String
   */
  public static String getBeanClassName() {
    // A literal that must be kept equal to the class returned by getBeanClass if the class is
    // renamed or moved.
    return "jaldeTia.AlvirexComboBox";
  }

}
