/*
 * Shows the string passed in the launching intent's "TKcode" extra and lets the user copy it to
 * the clipboard or close the screen. The copy and back controls both route to onClick, which reads
 * the text from the shared code view that onCreate filled.
 */
package app.garberen.qd.com.newindustry;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;

public class UserCode extends BaseActivity implements View.OnClickListener {

    TextView code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_code);

        ImageView backImg= (ImageView) findViewById(R.id.back);
        Button copy= (Button) findViewById(R.id.copycode);
        code= (TextView) findViewById(R.id.code);

        Intent intent=getIntent();
        // getStringExtra returns null when the extra is absent, so the view may start empty.
        String tkcode=intent.getStringExtra("TKcode");
        code.setText(tkcode);

        copy.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back) {
            finish();
        }
        if (v.getId()==R.id.copycode) {
            ClipboardManager systemService = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
            // The toast only appears when the clipboard service was obtained and the text was set.
            if (systemService != null) {
                // The copied text is trimmed, so surrounding whitespace in the shown value is left
                // out.
                systemService.setText(code.getText().toString().trim());
                Toast.makeText(getApplicationContext(),"已复制", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
