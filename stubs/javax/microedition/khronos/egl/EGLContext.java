// Stand-in for Android's EGL entry point: this machine has no EGL. getEGL() answers that one
// OpenGL ES 2.0 configuration exists, so that libGDX's AndroidApplication.initialize goes through.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    public static EGL getEGL() {
        return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
    }

    public abstract GL getGL();
}
