/*
 * Holds a parsed URI's scheme and host, either of which may be null, together with a required
 * query lookup, and gives the whole a value-style equals and hashCode.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Uri2 {
  public final String scheme;
  public final String host;
  public final QueryLookup query;

  public Uri2(String scheme, String host, QueryLookup query) {
    Intrinsics.checkNotNullParameter(query, "query");
    this.scheme = scheme;
    this.host = host;
    this.query = query;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Uri2)) return false;
    Uri2 that = (Uri2) other;
    return Intrinsics.areEqual(this.scheme, that.scheme)
        && Intrinsics.areEqual(this.host, that.host)
        && Intrinsics.areEqual(this.query, that.query);
  }

  @Override
  public int hashCode() {
    // Combines the three field hashes with the usual 31 multiplier, counting null as 0, over the
    // same fields that equals compares.
    int result = (((scheme != null ? scheme.hashCode() : 0)) * 31) + ((host != null ? host.hashCode() : 0));
    result = (31 * result) + ((query != null ? query.hashCode() : 0));
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("JGOUri(scheme=").append(scheme).append(", host=").append(host).append(", query=").append(query).append(")").toString();
  }

  /**
   * Equality and hashing of Uri2 depend on how the implementation of this lookup defines equals
   * and hashCode.
   */
  public interface QueryLookup {
    String get(String key);
  }
}
