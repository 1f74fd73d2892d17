/*
 * Robolectric tests of the sangraha reading path. The shipped database yields three names and
 * texts in matching order. Tapping a list row starts the reader with that row's index, and the
 * reader's pager opens on that entry and can move on. A reader started with no extras falls back
 * to the first entry. assertPage checks that the pager's current item, and the page it shows,
 * carry the expected name and the start of the text.
 */
package com.norvirel.laxmiapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import Helper.DatabaseAccess;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AaratiTest {
    /**
     * Expected names in _id order; index i here is also the expected page i in the reader.
     */
    static final List<String> NAMES = Arrays.asList("श्री लक्ष्मी आरती", "श्री लक्ष्मी अष्टकम्", "श्री लक्ष्मी मंत्र");

    @Test
    public void databaseGivesNamesAndTextsInRowOrder() {
        DatabaseAccess database = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        database.open();
        List<String> names = database.getSangrahaName();
        List<String> texts = database.getSangrahaText();
        database.close();
        assertEquals(NAMES, names);
        assertEquals(3, texts.size());
        // Compares only the first line of entry 1, so the rest of its text may change freely.
        assertEquals("नमस्तेऽस्तु महामाये श्रीपीठे सुरपूजिते।", texts.get(1).split("\n")[0]);
    }

    @Test
    public void listShowsNamesAndTappedRowOpensReaderThere() {
        AaratiSangraha_Activity list = Robolectric.buildActivity(AaratiSangraha_Activity.class).setup().get();
        ListView rows = list.findViewById(R.id.sangraha_listView);
        // Makes the shadow create the row views so getChildAt can reach them.
        shadowOf(rows).populateItems();
        for (int i = 0; i < NAMES.size(); i++) {
            assertEquals(NAMES.get(i), ((TextView) rows.getChildAt(i)).getText().toString());
        }
        rows.getChildAt(1).performClick();
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(AaratiSangraha_Text_Activity.class.getName(), reader.getComponent().getClassName());

        // Builds the reader from the very Intent the list started, so its "pos" extra of 1 is what
        // positions the pager.
        ViewPager pager = Robolectric.buildActivity(AaratiSangraha_Text_Activity.class, reader).setup().get()
                .findViewById(R.id.pager1);
        assertPage(pager, 1, "नमस्तेऽस्तु महामाये");
        pager.setCurrentItem(2, false); // where a swipe to the left ends
        assertPage(pager, 2, "ॐ श्रीं ह्रीं श्रीं कमले");
    }

    @Test
    public void readerWithoutPosOpensOnFirstEntry() {
        ViewPager pager = Robolectric.buildActivity(AaratiSangraha_Text_Activity.class).setup().get()
                .findViewById(R.id.pager1);
        assertPage(pager, 0, "ॐ जय लक्ष्मी माता");
    }

    private static void assertPage(ViewPager pager, int item, String textStart) {
        assertEquals(item, pager.getCurrentItem());
        View page = Pages.shown(pager);
        assertEquals(NAMES.get(item), ((TextView) page.findViewById(R.id.sangraha_name)).getText().toString());
        String text = ((TextView) page.findViewById(R.id.sangraha_text)).getText().toString();
        // Compares only the leading characters, so any text after them does not matter.
        assertEquals(textStart, text.substring(0, textStart.length()));
    }
}
