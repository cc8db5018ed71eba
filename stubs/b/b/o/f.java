// Stand-in for the support library's menu inflater, known here only by its obfuscated name: the
// platform MenuInflater made from a Context.
package b.b.o;

import android.content.Context;
import android.view.MenuInflater;

public class f extends MenuInflater {

    public f(Context context) {
        super(context);
    }
}
