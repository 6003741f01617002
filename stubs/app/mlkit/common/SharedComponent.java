// Stand-in for ML Kit's SharedPrefManager (com.google.mlkit.common.sdkinternal), under the name the
// files use: the shared component a vision detector's logger is given. No members are used.
package app.mlkit.common;

public class SharedComponent {
}
