/*
 * Drives the extension as the AIR runtime would, under Robolectric. It builds an activity, hands
 * it to the activity wrapper and creates a context, then runs the calls file one line at a time. A
 * line is either @pause or @resume, which moves the activity through its lifecycle, or a function
 * name with arguments, which is looked up in the context's function map and called. After every
 * line it prints the events added since the last line, so events set off by lifecycle changes show
 * up too.
 */
package com.pelvaro.sdkmm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: does the AIR runtime's part under Robolectric and runs the calls file given by
 * -Dcalls, printing each call's return value and the status events it brought.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	/**
	 * Matches one word: a double-quoted run with no inner quote, or else any run of non-space
	 * characters, so order "a b" 1 splits into order, "a b" and 1.
	 */
	private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");

	@Test
	public void run() throws Exception {
		// Sends Android log output to standard output so the extension's log lines appear among
		// the printed calls.
		ShadowLog.stream = System.out;
		ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
		// This must happen before the context is created, since context.getActivity reads the
		// activity from the wrapper and lifecycle callbacks are only registered here.
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity.get());
		SDKMMExtension extension = new SDKMMExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		Map<String, FREFunction> functions = context.getFunctions();
		int seen = 0;
		for (String raw : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			String line = raw.trim();
			if (line.isEmpty()) continue;
			System.out.println("> " + line);
			if (line.equals("@pause")) {
				activity.pause();
			} else if (line.equals("@resume")) {
				activity.resume();
			} else {
				Matcher words = WORD.matcher(line);
				// The trimmed line is not empty, so this first find always matches and gives the
				// function name.
				words.find();
				String name = words.group();
				List<FREObject> args = new ArrayList<FREObject>();
				while (words.find()) args.add(toObject(words.group()));
				FREObject ret = functions.get(name).call(context, args.toArray(new FREObject[0]));
				// Runs what the call posted to the main looper, so results delivered that way are
				// already in context.events when printed below.
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("  returned " + (ret == null ? "null" : ret.getAsString()));
			}
			for (; seen < context.events.size(); seen++) {
				System.out.println("  event " + context.events.get(seen)[0] + " " + context.events.get(seen)[1]);
			}
		}
	}

	/**
	 * A quoted word becomes the String between the quotes, an optionally signed digit run an int,
	 * true or false a boolean, a bare null a null String, and anything else the word itself; so
	 * "12" stays a String while 12 becomes an int.
	 */
	private static FREObject toObject(String word) {
		if (word.startsWith("\"")) return FREObject.newObject(word.substring(1, word.length() - 1));
		if (word.matches("-?\\d+")) return FREObject.newObject(Integer.parseInt(word));
		if (word.equals("true") || word.equals("false")) return FREObject.newObject(Boolean.parseBoolean(word));
		return FREObject.newObject(word.equals("null") ? null : word);
	}
}
