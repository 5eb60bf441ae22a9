// Stand-in for the renderer: OpenGL ES is not on this machine. It draws nothing; it gives handles to what
// libGDX creates and reports shaders compiled and linked, so that SpriteBatch, Stage, BitmapFont and
// Texture are made and drawn to nowhere.
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class OpenGL {
    private static int handles;

    private OpenGL() {
    }

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> answer(method, args));
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> answer(method, args));
    }

    private static synchronized Object answer(Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("glGen") || name.startsWith("glCreate")) {
            if (type == int.class) return ++handles;
            IntBuffer buffer = (IntBuffer) args[1];
            for (int i = 0; i < (int) args[0]; i++) buffer.put(buffer.position() + i, ++handles);
        }
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (int) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? GL20.GL_TRUE : 0);
        }
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        return null;
    }
}
