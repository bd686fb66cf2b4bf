package com.priledex.live.tv;

import androidx.appcompat.app.AppCompatActivity;

/** A screen of the app that a home tile opens. */
public class Main6Activity extends AppCompatActivity {
}
