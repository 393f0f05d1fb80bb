// Compile stand-in for library-internal code (androidx.profileinstaller ProfileInstaller.DiagnosticsCallback).
package install;

public interface InstallListener {
    void setResult(int code, Object data);
}
