/*
 * Project-search listener extending the SDK's search listener, with a success callback taking the
 * found project DTOs and a failure callback taking an exception.
 */
package app.sdk.listeners;

import com.telvono.sdk.IBehanceSDKSearchProjectListener;
import com.telvono.sdk.dto.project.BehanceSDKProjectDTO;

import java.util.List;

public interface SearchProjectsListener extends IBehanceSDKSearchProjectListener {
    public void onSearchProjectsSuccess(List<BehanceSDKProjectDTO> projects);

    public void onSearchProjectsFailure(Exception exception);
}
