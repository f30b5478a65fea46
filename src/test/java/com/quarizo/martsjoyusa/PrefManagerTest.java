/*
 * Checks that every PrefManager setter writes its own key to the preferences file and that
 * clearSession empties it. Values are read back through a second PrefManager on the same context,
 * so they must come from the file and not from fields of the first instance.
 */
package com.quarizo.martsjoyusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the saved settings in the "MY_PREFS" file. */
@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefManager pref = new PrefManager(context);

    /**
     * Unset strings are expected as "0", not null or empty, and the flag as false. One getter from
     * each group is sampled.
     */
    private void assertAllUnset() {
        assertEquals("0", pref.GetFirstAppStoreLinks());
        assertEquals("0", pref.GetFourthAppIcon());
        assertEquals("0", pref.GetData());
        assertEquals("0", pref.GetSessionCounter());
        assertFalse(pref.PrivacyPolicyShown());
    }

    @Test
    public void eachGetterReadsBackItsOwnSetterAndClearSessionRemovesEveryKey() {
        assertAllUnset();

        pref.setFirstAppStoreLinks("link1");
        pref.setFirstAppname("name1");
        pref.setFirstAppIcon("icon1");
        pref.setSecondAppStoreLinks("link2");
        pref.setSecondAppname("name2");
        pref.setSecondAppIcon("icon2");
        pref.setThirdAppStoreLinks("link3");
        pref.setThirdAppname("name3");
        pref.setThirdAppIcon("icon3");
        pref.setFourthAppStoreLinks("link4");
        pref.setFourthAppname("name4");
        pref.setFourthAppIcon("icon4");
        pref.setData("{\"apps\":4}");
        pref.setSessionCounter("7");
        pref.setPrivacyPolicyShown(true);

        PrefManager reread = new PrefManager(context);
        // The values are joined into one string so that a failure shows every slot at once and a
        // swapped key stands out.
        assertEquals("link1 name1 icon1 link2 name2 icon2 link3 name3 icon3 link4 name4 icon4",
                String.join(" ", reread.GetFirstAppStoreLinks(), reread.GetFirstAppName(), reread.GetFirstAppIcon(),
                        reread.GetSecondAppStoreLinks(), reread.GetSecondAppName(), reread.GetSecondAppIcon(),
                        reread.GetThirdAppStoreLinks(), reread.GetThirdAppName(), reread.GetThirdAppIcon(),
                        reread.GetFourthAppStoreLinks(), reread.GetFourthAppName(), reread.GetFourthAppIcon()));
        assertEquals("{\"apps\":4}", reread.GetData());
        assertEquals("7", reread.GetSessionCounter());
        assertTrue(reread.PrivacyPolicyShown());
        // 15 keys for 15 setters: twelve app fields, the data, the session counter and the flag.
        // Two setters sharing a key would give fewer.
        assertEquals(15, context.getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE).getAll().size());

        // Cleared through the first instance, then checked both in the raw file and through the
        // getters' defaults.
        pref.clearSession();
        assertTrue(context.getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE).getAll().isEmpty());
        assertAllUnset();
    }
}
