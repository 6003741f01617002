package app.dialog;

import property.PropertyCode;

/**
 * Read and write access to settings fields, scoped by property code.
 */
public interface SettingsAccessor {
  String getRegion();

  String getVersion();

  boolean isActive();

  boolean hasKey(String keyName);

  String getKeyName();

  String getTitle();

  String getDescription();

  String getTarget();

  String getIdentifier();

  float getOpacity();

  String getText();

  float getScale();

  long getExpiry();

  boolean isLocked();

  String getHint();

  PropertyCode getPropertyCode();

  void setKey(String key);

  void setTitle(String title);

  void setText(String text);

  void setForeground(String foreground);

  void setBackground(String background);

  void setCaption(String caption);

  void setPosition(float x, float y);

  void setUrl(String url);

  void setEnabled(boolean enabled);

  void setVisible(boolean visible);

  void setHidden(boolean hidden);

  /**
   * Sets the property code that getPropertyCode() later returns.
   */
  void setPropertyCode(PropertyCode propertyCode);

  void clearAll();

  void reset();
}
