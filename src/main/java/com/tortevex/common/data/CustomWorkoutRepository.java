/*
 * Stores user-built workouts in two SQLite tables: one row per workout in custom_workouts and one
 * row per exercise slot in custom_workout_exercises, ordered by position. Reads resolve exercise
 * ids against the shared exercise catalogue. save first recomputes the derived count and total
 * duration, then writes the workout row and replaces its exercise rows inside one transaction;
 * delete removes both kinds of row together.
 */
package com.tortevex.common.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkoutRepository {
	private static final int CHANGE_SIDES_SECS = 5;

	private DatabaseHelper mDatabaseHelper;
	private ExerciseRepository mExerciseRepository;

	public CustomWorkoutRepository(DatabaseHelper databaseHelper, ExerciseRepository exerciseRepository) {
		this.mDatabaseHelper = databaseHelper;
		this.mExerciseRepository = exerciseRepository;
	}

	public List<CustomWorkout> getCustomWorkouts() {
		SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();
		// Returns every workout sorted by title; the list is empty when the table has no rows.
		Cursor c = database.query(false, "custom_workouts", null, null, null, null, null, "title", null);
		List<CustomWorkout> list = new ArrayList<CustomWorkout>();

		while (c.moveToNext()) {
			CustomWorkout workout = new CustomWorkout();
			workout.id = c.getLong(c.getColumnIndex("_id"));
			workout.title = c.getString(c.getColumnIndex("title"));
			workout.exerciseDuration = c.getInt(c.getColumnIndex("exercise_duration"));
			workout.restFrequency = c.getInt(c.getColumnIndex("rest_frequency"));
			workout.restDuration = c.getInt(c.getColumnIndex("rest_duration"));
			workout.exerciseCount = c.getInt(c.getColumnIndex("exercise_count"));
			workout.cycleDuration = c.getInt(c.getColumnIndex("cycle_duration"));
			list.add(workout);
		}

		c.close();

		return list;
	}

	public List<Exercise> getWorkoutExercises(long workoutId) {
		SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();
		Cursor c = database.query(false, "custom_workout_exercises", null, "workout_id = ?",
				new String[] { String.valueOf(workoutId) }, null, null, "position", null);
		SparseArray<Exercise> exercises = mExerciseRepository.getExercises();
		List<Exercise> list = new ArrayList<Exercise>();
		int exerciseId;

		while (c.moveToNext()) {
			exerciseId = c.getInt(c.getColumnIndex("exercise_id"));
			// Ids missing from the catalogue are dropped, so the result can be shorter than the
			// stored rows.
			Exercise ex = exercises.get(exerciseId);
			if (ex != null) {
				list.add(ex);
			}
		}

		c.close();

		return list;
	}

	public void save(CustomWorkout workout, List<Exercise> exercises) {
		SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		updateWorkoutInfo(workout, exercises);
		db.beginTransaction();
		// The workout row is written first because an insert assigns workout.id, which
		// saveExercises then uses as the workout key.
		saveWorkout(db, workout);
		saveExercises(db, workout.id, exercises);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Total duration counts rests only between exercises, never after the last: with 10 exercises
	 * of 30, a rest every 3 and rests of 15, restCount is 9 / 3 = 3, giving 300 + 45 = 345.
	 */
	public void updateWorkoutInfo(CustomWorkout workout, List<Exercise> exercises) {
		workout.exerciseCount = exercises.size();
		workout.cycleDuration = workout.exerciseDuration * exercises.size();
		int restCount = 0;
		// A frequency of 0 or an empty list means no rests, which also avoids dividing by zero.
		if (workout.restFrequency > 0 && exercises.size() > 0) {
			restCount = (exercises.size() - 1) / workout.restFrequency;
			workout.cycleDuration += restCount * workout.restDuration;
		}
	}

	private void saveWorkout(SQLiteDatabase db, CustomWorkout workout) {
		ContentValues values = new ContentValues();
		values.put("title", workout.title);
		values.put("exercise_duration", workout.exerciseDuration);
		values.put("rest_frequency", workout.restFrequency);
		values.put("rest_duration", workout.restDuration);
		values.put("exercise_count", workout.exerciseCount);
		values.put("cycle_duration", workout.cycleDuration);

		// A positive id means the row already exists; otherwise the new row id from insert is
		// stored back on the workout.
		if (workout.id > 0) {
			db.update("custom_workouts", values, "_id = ?", new String[] { String.valueOf(workout.id) });
		} else {
			workout.id = db.insert("custom_workouts", null, values);
		}
	}

	private void saveExercises(SQLiteDatabase db, long workoutId, List<Exercise> list) {
		// Delete existing values
		db.delete("custom_workout_exercises", "workout_id = ?", new String[] { String.valueOf(workoutId) });

		// One ContentValues is reused; each pass overwrites all three keys, and position records
		// the list index that reads sort by.
		ContentValues values = new ContentValues();
		for (int i = 0; i < list.size(); i++) {
			Exercise exercise = list.get(i);
			values.put("workout_id", workoutId);
			values.put("exercise_id", exercise.id);
			values.put("position", i);
			db.insert("custom_workout_exercises", null, values);
		}
	}

	public void delete(long workoutId) {
		SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		db.beginTransaction();
		db.delete("custom_workouts", "_id = ?", new String[] { String.valueOf(workoutId) });
		db.delete("custom_workout_exercises", "workout_id = ?", new String[] { String.valueOf(workoutId) });
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
