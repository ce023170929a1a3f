/*
 * Value object holding four network flags; equality, hashing and text all use all four.
 */
package app.work;

public class NetworkState {
  public boolean connected;
  public boolean validated;
  public boolean metered;
  public boolean notRoaming;

  public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
    this.connected = connected;
    this.validated = validated;
    this.metered = metered;
    this.notRoaming = notRoaming;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NetworkState)) return false;

    NetworkState obj = (NetworkState) other;
    return connected == obj.connected
        && validated == obj.validated
        && metered == obj.metered
        && notRoaming == obj.notRoaming;
  }

  @Override
  public int hashCode() {
    // Each flag adds a distinct power of 16, so all 16 flag combinations hash differently:
    // connected and metered give 1 + 256 = 257.
    int hash = connected ? 1 : 0;
    if (validated) hash += 16;
    if (metered) hash += 256;
    if (notRoaming) hash += 4096;
    return hash;
  }

  @Override
  public String toString() {
    // For example, only connected set prints [ Connected=true Validated=false Metered=false
    // NotRoaming=false ].
    return String.format(
        "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
        connected, validated, metered, notRoaming);
  }
}
