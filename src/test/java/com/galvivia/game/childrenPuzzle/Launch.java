/*
 * Starts the app the way a launcher would, by resolving the package's launch intent, and
 * ChildrenPuzzleTest reuses that start. Its own test prints the resulting window's view tree, one
 * indented line per view with its visibility.
 */
package com.galvivia.game.childrenPuzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The start: opens the app as a phone's launcher does and prints what its window holds.
@RunWith(RobolectricTestRunner.class)
public class Launch {

	// Asks the package manager for the app's launch intent and starts that activity.
	static ActivityController<? extends Activity> start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Null if the manifest declares no launcher activity, which makes the next line throw
		// NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// ClassNotFoundException if the class is missing; ClassCastException if it is not an
		// Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// Runs create, start and resume in that order, so the activity is resumed when it is
		// returned.
		return Robolectric.buildActivity(activity, intent).create().start().resume();
	}

	@Test
	public void launch() throws ClassNotFoundException {
		print(start().get().getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// Any value other than VISIBLE or INVISIBLE prints as GONE.
		String visibility = view.getVisibility() == View.VISIBLE ? "VISIBLE"
				: view.getVisibility() == View.INVISIBLE ? "INVISIBLE" : "GONE";
		System.out.println(indent + view.getClass().getName() + " " + visibility);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Each level adds two spaces, so a grandchild of the decor view prints with four.
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
