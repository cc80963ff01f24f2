/*
 * Answers lookups of a four-digit mobile series through a one-table SQLite database that
 * SQLiteOpenHelper builds the first time it is opened. Callers must call open before getDetails,
 * because getDetails queries the database that open stores. createDatabase only forces the
 * one-time build and closes its connection again.
 */
package com.jalnenix.mobilelocator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * India's mobile number series: a 4-digit series gives an operator and a telecom region. The
 * database is built on first use from assets/series.txt, one tab-separated row a line.
 */
public class DBAdapters extends SQLiteOpenHelper {
	private final Context context;
	private SQLiteDatabase db;

	public DBAdapters(Context context) {
		super(context, "series.db", null, 1);
		this.context = context;
	}

	public void createDatabase() {
		// onCreate runs here when the database does not exist yet.
		getWritableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE series (series TEXT PRIMARY KEY, operator TEXT, region TEXT)");
		// The whole load runs inside SQLiteOpenHelper's creation transaction, so a failed read
		// leaves no partial table behind.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("series.txt"), "UTF-8"))) {
			String line;
			while ((line = in.readLine()) != null) {
				// Each line's tab-separated fields bind to the three placeholders in order:
				// series, operator, region.
				db.execSQL("INSERT INTO series (series, operator, region) VALUES (?, ?, ?)", line.split("\t"));
			}
		} catch (IOException e) {
			// Rethrown unchecked because onCreate cannot declare IOException; it escapes from the
			// database open call that triggered creation.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getReadableDatabase();
	}

	/** Returns the operator and the region of a series, in that order; no row when it is not in the data. */
	public Cursor getDetails(String series) {
		return db.rawQuery("SELECT operator, region FROM series WHERE series = ?", new String[] { series });
	}
}
