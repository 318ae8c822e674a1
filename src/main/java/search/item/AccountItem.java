package search.item;

import e.a.d.b.d.d.a_2;
import adobe.photo.error.b2;

/**
 * Overrides n without adding behavior and calls straight through to b2.
 */
public class AccountItem extends b2 {
    @Override
    public void n(a_2 account) {
        super.n(account);
    }
}
