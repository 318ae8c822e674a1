/*
 * A fragment that shows the history layout, inflated without attaching it to the parent so the
 * fragment manager can place it in its container.
 */
package com.adobe.aero.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.adobe.aero.R;

public class HistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                                 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.history_fragment, parent, false);
    }

}
