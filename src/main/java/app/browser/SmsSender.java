package app.browser;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender
    implements Runnable
{

    public SmsSender(String number, String text)
    {
        address = null;
        this.text = null;
        StringBuffer stringbuffer = new StringBuffer();
        if(number != null)
        {
            // Keep only digits, plus a leading '+'.
            for(int i = 0; i < number.length(); i++)
                if(Character.isDigit(number.charAt(i)) || number.charAt(i) == '+' && i == 0)
                    stringbuffer.append(number.charAt(i));

        }
        String digits = stringbuffer.toString();
        address = (new StringBuffer()).append("sms://").append(digits).toString();
        this.text = text;
    }

    public final void send()
    {
        Core.start(this);
    }

    public final void run()
    {
        MessageConnection messageconnection = null;
        try
        {
            messageconnection = (MessageConnection)Connector.open(address);
            TextMessage textmessage = (TextMessage)messageconnection.newMessage("text");
            textmessage.setPayloadText(text);
            messageconnection.send(textmessage);
            Browser.engine.showMessage("SMS", Core.getText(71));
        }
        catch(Exception exception)
        {
            Browser.engine.showMessage("SMS", Core.getText(55));
        }
        finally
        {
            // Runs on every path; the connection is still null if Connector.open threw.
            Core.closeConnection(messageconnection);
        }
    }

    private String address;
    private String text;
}
