package app.dialog;

/**
 * Combines settings access with session and app settings, and adds label, note and flag fields.
 */
public interface SettingsEditor extends SettingsAccessor, SessionState, AppSettings {
  void setLabel(String label);
  void setNote(String note);
  boolean isFlagged();
  void setFlag(boolean flag);
  void clearNote();
  void resetFlags();
  String getNote();
  String getLabel();
}
