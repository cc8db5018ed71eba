// Stand-in for the support library's activity base class, known here only by its obfuscated
// name: a plain android.app.Activity.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
}
