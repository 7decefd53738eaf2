/*
 * Keeps a chat log for the current screen only. onCreate binds an ArrayAdapter to the in-memory
 * messages list and fixes the sender label from the saved account. onClick either closes the
 * screen or appends the trimmed input as "label：text". Messages exist only in that list field, so
 * they are lost when the activity is recreated.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询(即时通讯)页面。
 * Plain stand-in for the chat (IM) service, which is not part of this program and can't be had:
 * the screen shows the conversation and sends typed messages into it, kept for this session only.
 */
public class IMChatActivity extends BaseActivity implements View.OnClickListener {

    private EditText input;
    /**
     * The adapter is built over this same list, so a new line appears by calling add() here and
     * then notifyDataSetChanged().
     */
    private List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imchat);
        ((TextView) findViewById(R.id.title)).setText("在线咨询");
        findViewById(R.id.back).setOnClickListener(this);
        input = (EditText) findViewById(R.id.input);
        Button send = (Button) findViewById(R.id.send);
        send.setOnClickListener(this);
        ListView listview = (ListView) findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        listview.setAdapter(adapter);
        // Falls back to "我" when no account is saved or the saved one is empty, so every message
        // carries a sender label.
        name = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("account");
        if (name == null || "".equals(name)) {
            name = "我";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                String text = input.getText().toString().trim();
                // Blank or whitespace-only input is dropped, and the field is cleared only after a
                // message has actually been added.
                if (!"".equals(text)) {
                    messages.add(name + "：" + text);
                    adapter.notifyDataSetChanged();
                    input.setText("");
                }
                break;
        }
    }
}
