package com.mirero.app.pointunion;

import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.texts;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mirero.app.pointunion.activity.GuideActivity;
import com.mirero.app.pointunion.activity.LauncherActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the stand-in server, then the app as Android runs it — the
 * Application, the launcher, and each activity that it starts — printing every screen with its
 * texts. On first use the launcher hands over to the guide; its start button opens home. The last
 * screen is saved as target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.server();
		Activity screen = open(new Intent(PointUnionApplication.getInstance(), LauncherActivity.class));
		print(screen);
		advance(2000);
		Intent next;
		while ((next = nextStarted()) != null) {
			screen = open(next);
			settle();
			print(screen);
			if (screen instanceof GuideActivity) {
				// Swipe through the guide's pages, then tap the start button on the last one.
				ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
				int pages = pager.getAdapter().getCount();
				for (int page = 1; page < pages; page++) {
					pager.setCurrentItem(page, false);
					advance(500);
					System.out.println("  page " + (page + 1) + ": " + texts(screen));
				}
				for (int i = 0; i < pager.getChildCount(); i++) {
					View start = pager.getChildAt(i).findViewById(R.id.btn_guide_start);
					if (start.getVisibility() == View.VISIBLE) {
						start.performClick();
					}
				}
			}
		}
		assertNotNull(screen);
		save(screen, "target/last-screen.png");
	}

	/** Gives the screen two seconds to load what it asks the server for. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 40; i++) {
			advance(50);
			Thread.sleep(50);
		}
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen));
	}

	private static void save(Activity screen, String file) throws Exception {
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== last screen saved as " + file);
	}
}
