/*
 * Shows one declaration item in detail. onCreate wires the back button to finish(), reads the
 * serialized ProjectLv from the launching intent, and fills the image, title and two info lines
 * from it.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Tools.ProjectLv;

/**
 * 申报详情: the declaration item that Projectdeclaration passes under its mProjectdeclaration key.
 */
public class Declaration extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declaration);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ProjectLv projectLv = (ProjectLv) getIntent().getSerializableExtra(Projectdeclaration.mProjectdeclaration);
        // Without the extra, the layout keeps its own default image and texts, and the back button
        // still works because it was wired first.
        if (projectLv != null) {
            ((ImageView) findViewById(R.id.img)).setImageResource(projectLv.getImg());
            ((TextView) findViewById(R.id.title)).setText(projectLv.getTitle());
            ((TextView) findViewById(R.id.info1)).setText(projectLv.getInfo1());
            ((TextView) findViewById(R.id.info2)).setText(projectLv.getInfo2());
        }
    }
}
