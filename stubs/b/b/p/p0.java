// Stand-in for the support library's popup menu, known here only by its obfuscated name. It hands
// on to android.widget.PopupMenu: a is its Context, b_4 its Menu, c shows it at its anchor and d
// gets the clicked item.
package b.b.p;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class p0 {

    public interface b_2 {
        boolean v(MenuItem item);
    }

    public final Context a;
    public final Menu b_4;
    public final MenuPopupHelper c;
    public b_2 d;

    public p0(Context context, View anchor) {
        a = context;
        c = new MenuPopupHelper(context, anchor);
        b_4 = c.popupMenu.getMenu();
    }

    public class MenuPopupHelper {
        final View anchor;
        final PopupMenu popupMenu;

        MenuPopupHelper(Context context, View anchor) {
            this.anchor = anchor;
            popupMenu = new PopupMenu(context, anchor);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return d != null && d.v(item);
                }
            });
        }

        /** Shows the popup at its anchor; false when there is no anchor. */
        public boolean f() {
            if (anchor == null) {
                return false;
            }
            popupMenu.show();
            return true;
        }
    }
}
