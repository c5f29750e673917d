/*
 * Describes one exercise set by integer id, title and image values, a premium flag, a calorie
 * coefficient, a difficulty flag and a scheduler type. The longer constructors chain to the
 * four-argument one and then overwrite the extra fields.
 */
package com.tortevex.common.data;

import java.io.Serializable;

/**
 * Represents a set of exercises
 */
public class ExerciseSet implements Serializable {
    public int id;
    public int title;
    public int image;         // set image resource id
    public boolean isPremium; // is the set available only for premium?
    /**
     * Stays 1 when the four-argument constructor is used; only the longer constructors replace it.
     */
    public float calorieCoef = 1;

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public boolean isPremium() {
        return isPremium;
    }

    /**
     * Field initializers run within the delegated four-argument constructor, so the defaults are
     * set first and these two assignments then replace them.
     */
    public ExerciseSet(int id, int title, int image, boolean isPremium, float calorieCoef, boolean
            isDifficultySupported) {
        this(id, title, image, isPremium);
        this.calorieCoef = calorieCoef;
        this.isDifficultySupported = isDifficultySupported;
    }

    public ExerciseSet(int id, int title, int image, boolean isPremium, float calorieCoef, boolean
            isDifficultySupported, SchedulerType schedulerType) {
        this(id, title, image, isPremium, calorieCoef, isDifficultySupported);
        this.scheduler = schedulerType;
    }

    public ExerciseSet(int id, int title, int image, boolean isPremium) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.isPremium = isPremium;
    }

    public float getCalorieCoef() {
        return calorieCoef;
    }

    /**
     * Declared after the constructors, but its initializer still runs before any constructor body
     * assigns it.
     */
    public boolean isDifficultySupported = true;
    public SchedulerType scheduler = SchedulerType.PRIORITY;

    public boolean isDifficultySupported() {
        return isDifficultySupported;
    }

    public SchedulerType getScheduler() {
        return scheduler;
    }

    /**
     * Defaults to PRIORITY unless the seven-argument constructor supplies another value.
     */
    public enum SchedulerType {
        PRIORITY, STRETCHING
    }
}
