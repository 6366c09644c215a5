package in.valletor.torrent.implemented;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.valletor.torrent.databinding.ContentSpeedtestBinding;

/** The speed test screen that BetaFeatures opens: shows the content_speedtest layout. */
public class Speedtest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ContentSpeedtestBinding.inflate(getLayoutInflater()).getRoot());
    }
}
