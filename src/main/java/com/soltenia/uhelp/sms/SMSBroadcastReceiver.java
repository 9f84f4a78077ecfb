/*
 * Receives incoming SMS broadcasts, decodes each PDU into a message, and logs its sender, body and
 * formatted send time. It posts an SMSData event with the full body on the default EventBus only
 * when that body contains a fixed keyword.
 */
package com.soltenia.uhelp.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.soltenia.uhelp.event.SMSData;
import com.soltenia.uhelp.util.MLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SMSBroadcastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        // The "pdus" extra holds one raw PDU per message part, and each part is decoded and
        // checked on its own, so the keyword must appear within a single part.
        Object[] pdus = (Object[]) bundle.get("pdus");

        // 迭代短信
        for (Object pdu : pdus) {
            byte[] data = (byte[]) pdu;

            SmsMessage sms = SmsMessage.createFromPdu(data);
            // 获取短信来源
            String address = sms.getDisplayOriginatingAddress();

            // 获取短信内容
            String fullMsg = sms.getMessageBody();

            // 获取短信时间
            long timestamp = sms.getTimestampMillis();
            Date date = new Date(timestamp);
            // This formats in the device's default time zone and locale, and the result is used
            // only in the log line.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String content = format.format(date);

            MLog.i("onReceive: 短信来自:" + address);
            MLog.i("onReceive: 短信内容:" + fullMsg);
            MLog.i("onReceive: 短信时间:" + content);

            if (fullMsg.contains("优协")) {
                EventBus.getDefault().post(new SMSData(fullMsg));
            }
        }


    }
}
