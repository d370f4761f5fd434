// Stand-in for Luban's top.zibin.luban.OnCompressListener: the progress of launch(), on the main
// thread; onSuccess or onError comes once per loaded path.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
