// Stand-in for an obfuscated internal class of the GroMore (com.bytedance.msdk) SDK; only named.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_if122;

public class d {
}
