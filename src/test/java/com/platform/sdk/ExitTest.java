/*
 * Runs the nested Leave test in a child JVM through JUnitCore, because leaving the game ends the
 * process, and judges it by the child's merged output. The child must exit with status 0 and log
 * the exitServer stats and exit callback 14. It must also never print JUnitCore's "OK (" summary,
 * which shows that the process ended inside the test.
 */
package com.platform.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Leaving the game ends the process, so that branch runs in a child JVM. */
public class ExitTest {

	@Test
	public void leavingSendsExitStatsAndEndsProcess() throws Exception {
		Process child = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
				+ File.separator + "java", "-Drobolectric.usePreinstrumentedJars=false", "-cp",
				System.getProperty("java.class.path"), JUnitCore.class.getName(), Leave.class.getName())
				.redirectErrorStream(true).start();
		// Reading to the end of the stream before waitFor keeps the child from blocking on a full
		// output pipe.
		String out = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(out, 0, child.waitFor());
		assertTrue(out, out.contains("type=exitServer"));
		assertTrue(out, out.contains("exit success with code =1"));
		assertTrue(out, out.contains("exit callback 14"));
		assertFalse(out, out.contains("OK ("));
	}

	/** Run by the child JVM: the player chooses to leave. */
	@RunWith(RobolectricTestRunner.class)
	public static class Leave {
		@Test
		public void leave() throws Exception {
			// Routes log lines to stdout, where the parent reads them.
			ShadowLog.stream = System.out;
			Activity activity = Host.start();
			PlatformSDK.getInstance().sendRoleInfo(Host.role("1"), null);
			Matrix.setAnswer(2050, "{\"which\":1}");
			PlatformSDK.getInstance().exitgame(activity);
		}
	}
}
