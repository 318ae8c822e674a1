/*
 * Checks the order that ChooserAdapter gives the share targets it finds for an intent. With no
 * ranking the order is alphabetical by label, a ranking list of package names then takes
 * precedence, and a filter score then goes ahead of both. Targets are registered on Robolectric's
 * shadow package manager before the adapter is built. labels() reads the order back by binding one
 * fresh view holder per position.
 */
package app.chooser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooserAdapterTest {

    /**
     * Builds a resolvable share activity whose package is set in both activityInfo and
     * applicationInfo, with nonLocalizedLabel giving its label as plain text.
     */
    private static ResolveInfo target(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        return info;
    }

    private static List<String> labels(ChooserAdapter adapter, Context context) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per position, so no label from an earlier bind can carry over into the
            // list.
            ChooserAdapter.TargetViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            labels.add(holder.textView.getText().toString());
        }
        return labels;
    }

    @Test
    public void targetsSortByFilterThenRankingThenLabel() {
        Context context = RuntimeEnvironment.getApplication();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        for (ResolveInfo info : Arrays.asList(target("com.c", "Chat"), target("com.a", "Album"), target("com.m", "Mail"))) {
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(share, info);
        }
        ChooserAdapter adapter = new ChooserAdapter(context, share);

        assertEquals(Arrays.asList("Album", "Chat", "Mail"), labels(adapter, context));
        // com.m is ranked before com.c, and Album, which is not in the ranking, falls after both.
        adapter.setRankings(Arrays.asList("com.m", "com.c"));
        assertEquals(Arrays.asList("Mail", "Chat", "Album"), labels(adapter, context));
        // Scoring com.a as 1 and every other package as 0 puts Album first, while Mail and Chat
        // keep their ranking order beneath it.
        adapter.setFilter(packageName -> packageName.equals("com.a") ? 1 : 0);
        assertEquals(Arrays.asList("Album", "Mail", "Chat"), labels(adapter, context));
    }
}
