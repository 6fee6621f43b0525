/*
 * Checks the timing and thread of the first PlayAdEvent. The main looper's clock is moved forward
 * nine minutes, then one more, and a subscribed listener records the thread that posted each
 * event.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import so.dipan.sanba.model.PlayAdEvent;

/** MyApp posts PlayAdEvent on EventBus about 10 minutes after start. */
public class PlayAdEventTest extends AppTestBase {

    /** Hears PlayAdEvent and notes the thread that posted it. */
    public static class Listener {
        /**
         * Bounded at 10; add throws once the queue is full.
         */
        final BlockingQueue<Thread> posters = new ArrayBlockingQueue<>(10);

        @Subscribe
        public void on(PlayAdEvent event) {
            posters.add(Thread.currentThread());
        }
    }

    @Test
    public void firstPlayAdEventComesTenMinutesAfterStartFromATimerThread() throws Exception {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
            // No event after nine minutes; the short real-time poll gives a timer thread time to
            // post.
            assertEquals(null, listener.posters.poll(300, TimeUnit.MILLISECONDS));
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
            // Waits up to five real seconds, because the event comes from another thread.
            Thread poster = listener.posters.poll(5, TimeUnit.SECONDS);
            assertTrue("a PlayAdEvent", poster != null);
            // The poster is not the main thread.
            assertNotSame(Looper.getMainLooper().getThread(), poster);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
