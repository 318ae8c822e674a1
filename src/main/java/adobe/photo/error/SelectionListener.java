/*
 * Callback receiving the selected jobs and the selected stage and status.
 */
package adobe.photo.error;

import java.util.ArrayList;

public interface SelectionListener
{
    public void onSelectionChanged(ArrayList<Job> selectedJobs, StringHolder selectedStage, StringHolder selectedStatus);
}
