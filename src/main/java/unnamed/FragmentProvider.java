/*
 * Contract that supplies a Fragment for a given int argument.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment(int i);
}
