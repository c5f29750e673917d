package com.tortevex;

import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.data.ExerciseRepository;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new FitifyApplication for each test, but keeps static fields: the app's singletons
 * are dropped after each test so that the next one builds them on its own application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void dropSingletons() throws Exception {
        clear(ExerciseRepository.class, "INSTANCE");
        clear(BasePremiumHelper.class, "INSTANCE");
        // The database is closed before its reference is dropped, so no open connection outlives
        // the test.
        Field database = DatabaseHelper.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((DatabaseHelper) database.get(null)).close();
        }
        database.set(null, null);
    }

    /**
     * Reflection sets the static field. A renamed field fails here with NoSuchFieldException.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
