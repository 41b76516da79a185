/*
 * Robolectric test of a DbUtils round trip with the plain class Keyword. It saves three rows and
 * reads them back newest id first. It deletes one row by a where clause and checks the rest by
 * time through a second DbUtils instance. Then it deletes all rows and checks that the table reads
 * back empty.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUtilsTest {

    public static class Keyword {
        private static int created; // static: not a column
        private int id;
        private String text;
        private long time;
        private boolean pinned;

        public Keyword() {
        }

        Keyword(String text, long time, boolean pinned) {
            this.text = text;
            this.time = time;
            this.pinned = pinned;
        }
    }

    @Test
    public void savedRowsComeBackOrderedAndDeleteByWhereAndAll() throws Exception {
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
        Keyword a = new Keyword("a", 30L, true);
        db.save(a);
        // The apostrophe in this text makes the delete at the where clause below handle a quoted
        // value.
        db.save(new Keyword("it's b", 10L, false));
        db.save(new Keyword("c", 20L, false));
        // save writes the generated id back into the saved object. The first row of a fresh table
        // gets 1.
        assertEquals(1, a.id);

        // Here orderBy("id", true) sorts descending: id 3 "c" comes first and id 1 "a" last.
        List<Keyword> newestFirst = db.findAll(Selector.from(Keyword.class).orderBy("id", true));
        assertEquals(3, newestFirst.size());
        assertEquals("c", newestFirst.get(0).text);
        assertEquals(3, newestFirst.get(0).id);
        assertEquals("a", newestFirst.get(2).text);
        assertTrue(newestFirst.get(2).pinned);

        db.delete(Keyword.class, WhereBuilder.b("text", "=", "it's b"));
        // A second DbUtils sees the same table.
        List<Keyword> byTime = DbUtils.create(RuntimeEnvironment.getApplication())
                .findAll(Selector.from(Keyword.class).orderBy("time", false));
        // With "it's b" gone, ascending time puts "c" (20) before "a" (30).
        assertEquals(2, byTime.size());
        assertEquals("c", byTime.get(0).text);
        assertEquals(20L, byTime.get(0).time);
        assertEquals("a", byTime.get(1).text);

        db.deleteAll(Keyword.class);
        // An empty table gives an empty list, not null.
        assertTrue(db.findAll(Selector.from(Keyword.class).orderBy("id", false)).isEmpty());
    }
}
