package android.support.v7.app;

/**
 * 应用所有 Activity 的公共基类（BaseActivity 继承它）
 */
public abstract class MAppCompatActivity extends AppCompatActivity {
}
