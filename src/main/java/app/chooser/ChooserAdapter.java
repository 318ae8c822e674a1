/*
 * Lists the activities that can handle an intent as a RecyclerView of labelled icons. Targets come
 * from one of two sources: each intent in an explicit list is resolved on its own, or the package
 * manager is queried with a single base intent. The list is built lazily on first access and
 * sorted by filter priority, then package rank, then locale-collated label. setFilter and
 * setRankings discard it so the next access rebuilds it. Binding sets the label at once and loads
 * the icon on an AsyncTask, and a click hands the target's intent and ResolveInfo to the listener.
 */
package app.chooser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ChooserAdapter extends RecyclerView.Adapter<ChooserAdapter.TargetViewHolder> {

  private static final String TAG = "g";

  private final PackageManager packageManager;
  private final int iconSize;
  /**
   * Only one of baseIntent and intentList is set, depending on the constructor; buildItems takes
   * the list branch whenever intentList is non-null.
   */
  private Intent baseIntent;
  private ArrayList<Intent> intentList;
  private ChooserFilter filter;
  /**
   * Maps package name to rank, where a higher rank sorts earlier; null means the comparator skips
   * the rank step.
   */
  private HashMap<String, Integer> rankMap;
  private OnTargetSelectedListener listener;
  /**
   * Sorted targets; null means the list is stale and is rebuilt by the next ensureItems call.
   */
  private List<TargetInfo> items;
  /**
   * Reads this adapter's filter and rankMap each time it compares, so changes apply on the next
   * rebuild.
   */
  private final TargetComparator comparator;

  public ChooserAdapter(Context context, Intent baseIntent) {
    this.packageManager = context.getPackageManager();
    this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.chooser_icon_size);
    this.baseIntent = baseIntent;
    comparator = new TargetComparator(context);
  }

  public ChooserAdapter(Context context, ArrayList<Intent> intentList) {
    this.packageManager = context.getPackageManager();
    this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.chooser_icon_size);
    this.intentList = intentList;
    comparator = new TargetComparator(context);
  }

  private void buildItems() {
    if (intentList != null) {
      items = new ArrayList<>(intentList.size());
      for (Intent intent : intentList) {
        Intent targetIntent = new Intent(intent);
        // A null result means no activity matches; that intent is logged and dropped, so the item
        // count can be lower than the list size.
        ActivityInfo ai = targetIntent.resolveActivityInfo(packageManager, PackageManager.GET_ACTIVITIES);
        if (ai == null) {
          Log.w(TAG, "No activity found for " + intent);
          continue;
        }
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = ai;
        // A LabeledIntent supplies its own source package, label and icon resources in place of
        // the resolved ones.
        if (intent instanceof LabeledIntent) {
          LabeledIntent labeledIntent = (LabeledIntent) intent;
          ri.resolvePackageName = labeledIntent.getSourcePackage();
          ri.labelRes = labeledIntent.getLabelResource();
          ri.nonLocalizedLabel = labeledIntent.getNonLocalizedLabel();
          ri.icon = labeledIntent.getIconResource();
        }
        // A zero resource id means unset; the gap is filled from the application info of the
        // intent's package, and if that package is not found the values stay as they were.
        if (ri.icon == 0 || ri.labelRes == 0) {
          try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(intent.getPackage(), 0);
            if (ri.icon == 0) {
              ri.icon = applicationInfo.icon;
            }
            if (ri.labelRes == 0) {
              ri.labelRes = applicationInfo.labelRes;
            }
          } catch (PackageManager.NameNotFoundException ignored) {
          }
        }
        items.add(new TargetInfo(ri, intent));
      }
    } else {
      // Each match gets a copy of baseIntent pinned with setClassName to that exact activity, so
      // selecting it launches that component.
      List<ResolveInfo> allTargets = packageManager.queryIntentActivities(baseIntent, PackageManager.GET_ACTIVITIES);
      items = new ArrayList<>(allTargets.size());
      for (ResolveInfo resolveInfo : allTargets) {
        Intent tempIntent = new Intent(baseIntent);
        tempIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        items.add(new TargetInfo(resolveInfo, tempIntent));
      }
    }
    // Sorting loads every label through loadLabel, which caches it on the TargetInfo for later
    // binds.
    Collections.sort(items, comparator);
  }

  /**
   * getItemCount and onBindViewHolder both call this, so whichever RecyclerView calls first
   * triggers the build.
   */
  private void ensureItems() {
    if (items == null) {
      buildItems();
    }
  }

  /**
   * Clearing items and notifying makes RecyclerView ask for the count again, which rebuilds and
   * re-sorts with the current settings.
   */
  private void invalidateItems() {
    items = null;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    ensureItems();
    return items.size();
  }

  @Override
  public void onBindViewHolder(ChooserAdapter.TargetViewHolder holder, int position) {
    ensureItems();
    final TargetInfo target = items.get(position);
    holder.textView.setText(target.loadLabel(packageManager));
    // Clears the icon left on a recycled view so it is not shown while the new one loads.
    holder.textView.setCompoundDrawables(null, null, null, null);
    new LoadIconTask(target, holder.textView).execute();
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is read at click time, so setListener only has to run before the first
        // click.
        listener.onTargetSelected(TargetInfo.getIntent(target), TargetInfo.getResolveInfo(target));
      }
    });
  }

  @Override
  public ChooserAdapter.TargetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The layout's root must be a TextView, because TargetViewHolder casts the whole view to one.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chooser_item, parent, false);
    return new TargetViewHolder(view);
  }

  public void setFilter(ChooserFilter filter) {
    this.filter = filter;
    invalidateItems();
  }

  public void setListener(OnTargetSelectedListener onTargetSelectedListener) {
    listener = onTargetSelectedListener;
  }

  /**
   * Earlier entries rank higher: for [a, b, c], size 3 gives a = 3-0+1 = 4, b = 3 and c = 2.
   * Unlisted packages get 0, so every listed package sorts ahead of them. A repeated name keeps
   * its later, lower rank. A null or empty list turns ranking off.
   */
  public void setRankings(List<String> list) {
    if (list != null && !list.isEmpty()) {
      int rankCounter = list.size();
      rankMap = new HashMap<>(rankCounter);
      String packageName;
      for (int i = 0; i < rankCounter; i++) {
        packageName = list.get(i);
        rankMap.put(packageName, rankCounter - i + 1);
      }
      invalidateItems();
    } else {
      rankMap = null;
      invalidateItems();
    }
  }

  public interface OnTargetSelectedListener {
    void onTargetSelected(Intent intent, ResolveInfo resolveInfo);
  }

  public static class TargetViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TargetViewHolder(View view) {
      super(view);
      textView = (TextView) view;
    }
  }

  public class LoadIconTask extends AsyncTask<Void, Void, Drawable> {
    private final ChooserAdapter.TargetInfo target;
    private final WeakReference<TextView> viewRef;

    public LoadIconTask(TargetInfo target, TextView textView) {
      // Tagging the view marks this task as its latest one, so an older task for a rebound view
      // fails the identity check in onPostExecute.
      textView.setTag(R.id.chooser_icon_task, this);
      // A weak reference lets a pending task avoid keeping a discarded view alive.
      this.viewRef = new WeakReference<TextView>(textView);
      this.target = target;
    }

    @Override
    public Drawable doInBackground(Void... params) {
      // Runs off the main thread, and the icon is cached on the TargetInfo, so rebinding the same
      // target reuses the drawable.
      Drawable drawable = target.loadIcon(packageManager);
      // Width is fixed at iconSize and height keeps the aspect ratio: with an intrinsic size of
      // 48x96 and an iconSize of 64, height = 96/48*64 = 128.
      drawable.setBounds(0, 0, iconSize, (int) ((float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth() * iconSize));
      return drawable;
    }

    @Override
    public void onPostExecute(Drawable drawable) {
      super.onPostExecute(drawable);
      TextView view = viewRef.get();
      // only apply the icon if the view was not rebound to another task meanwhile
      if (view != null && view.getTag(R.id.chooser_icon_task) == this) {
        view.setCompoundDrawables(null, drawable, null, null);
      }
    }

  }

  public class TargetComparator implements Comparator<TargetInfo> {
    private final Collator collator;

    public TargetComparator(Context context) {
      // The collator follows the configuration locale, so labels sort by that language's rules.
      collator = Collator.getInstance(context.getResources().getConfiguration().locale);
    }

    private int getRank(TargetInfo targetInfo) {
      // Only reached when rankMap is non-null; packages missing from it count as rank 0.
      Integer rank = rankMap.get(TargetInfo.getResolveInfo(targetInfo).activityInfo.packageName);
      return rank != null ? rank : 0;
    }

    @Override
    public int compare(TargetInfo lhs, TargetInfo rhs) {
      if (filter != null) {
        int lhsPosition = filter.getPriority(TargetInfo.getResolveInfo(lhs).activityInfo.packageName);
        int rhsPosition = filter.getPriority(TargetInfo.getResolveInfo(rhs).activityInfo.packageName);
        if (lhsPosition != rhsPosition) {
          // rhs minus lhs sorts in descending order: with lhs 2 and rhs 5 the result is 3, so rhs
          // comes first.
          return rhsPosition - lhsPosition;
        }
      }
      if (rankMap != null) {
        int lhsRank = getRank(lhs);
        int rhsRank = getRank(rhs);
        if (lhsRank != rhsRank) {
          return rhsRank - lhsRank;
        }
      }
      // A null label falls back to the activity class name, so the collator never gets null.
      CharSequence sa = lhs.loadLabel(packageManager);
      if (sa == null) {
        sa = TargetInfo.getResolveInfo(lhs).activityInfo.name;
      }
      CharSequence sb = rhs.loadLabel(packageManager);
      if (sb == null) {
        sb = TargetInfo.getResolveInfo(rhs).activityInfo.name;
      }
      return collator.compare(sa.toString(), sb.toString());
    }

  }

  /**
   * Pairs a ResolveInfo with the intent to launch and lazily caches its label and icon.
   */
  public static class TargetInfo {
    private final Intent intent;
    private ResolveInfo resolveInfo;
    private CharSequence label;
    private Drawable icon;

    public TargetInfo(ResolveInfo resolveInfo, Intent intent) {
      this.resolveInfo = resolveInfo;
      this.intent = intent;
    }

    public static Intent getIntent(TargetInfo targetInfo) {
      return targetInfo.intent;
    }

    public static ResolveInfo getResolveInfo(TargetInfo targetInfo) {
      return targetInfo.resolveInfo;
    }

    public Drawable loadIcon(PackageManager packageManager) {
      if (icon == null) {
        icon = resolveInfo.loadIcon(packageManager);
      }
      return icon;
    }

    public CharSequence loadLabel(PackageManager packageManager) {
      if (label == null) {
        label = resolveInfo.loadLabel(packageManager);
      }
      return label;
    }

  }
}
