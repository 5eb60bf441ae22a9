// Stand-in for the phone's part of Android's GL thread, which this machine has no device for: it gives
// libGDX a 480x800 surface and the OpenGL stand-in, draws frames in real time on the calling (main) thread,
// delivers touches to libGDX's view as MotionEvents, and draws the frames that a pausing activity waits for.
package device;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 480, HEIGHT = 800;
    private final GL10 gl10 = OpenGL.gl10();
    private final AndroidGraphics graphics;

    /** The surface appears: libGDX's create() and resize() run. */
    public Device(AndroidApplication application) {
        graphics = (AndroidGraphics) application.getGraphics();
        GL20 gl20 = OpenGL.gl20();
        Gdx.gl = gl20;
        Gdx.gl20 = gl20;
        graphics.setGL20(gl20);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    public void frame() {
        graphics.onDrawFrame(gl10);
    }

    /** Frames for the given real time, about 60 a second. */
    public void play(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            frame();
        } while (pause() && System.currentTimeMillis() < end);
    }

    /** Waits the time of one frame in real time; false once the thread is interrupted. */
    private static boolean pause() {
        try {
            Thread.sleep(16);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /** A finger goes down and up at screen (x, y), y from the top; a frame follows each. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /** Runs a lifecycle step of the activity (its pause waits for a frame) while frames are drawn beside it. */
    public void drawingWhile(Runnable step) {
        Thread glThread = new Thread(() -> {
            do {
                frame();
            } while (pause());
        });
        glThread.start();
        try {
            step.run();
        } finally {
            glThread.interrupt();
        }
    }
}
