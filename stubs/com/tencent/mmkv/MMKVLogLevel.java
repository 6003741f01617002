// Stand-in for Tencent MMKV's MMKVLogLevel: the MMKV library needs its native code, which cannot
// be loaded here. Only the level the app sets is declared.
package com.tencent.mmkv;

/**
 * MMKV's real enum also has LevelDebug, LevelInfo, LevelWarning and LevelError.
 */
public enum MMKVLogLevel {
    LevelNone
}
