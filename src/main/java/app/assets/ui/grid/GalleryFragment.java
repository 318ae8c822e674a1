/*
 * A Fragment subclass that adds no fields or methods of its own.
 */
package app.assets.ui.grid;

import androidx.fragment.app.Fragment;

public class GalleryFragment extends Fragment {
}
