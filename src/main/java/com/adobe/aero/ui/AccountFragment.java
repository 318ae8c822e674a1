/*
 * A fragment that shows the signed-in account layout, inflated without attaching it so the
 * fragment manager can add it to the container.
 */
package com.adobe.aero.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.adobe.aero.R;

public class AccountFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                                 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment_signed_in, parent, false);
    }
}
