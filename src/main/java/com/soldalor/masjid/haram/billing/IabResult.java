/*
 * An immutable pair of a billing response code and message. Success means the code equals 0.
 * toString() gives the form the activity logs, e.g. a code of 3 with "Billing unavailable" reads
 * "IabResult: Billing unavailable (response: 3)".
 */
package com.soldalor.masjid.haram.billing;

/**
 * The result of an in-app billing operation: a response code and a message.
 */
public class IabResult
{

    /** The response code of a successful operation. */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    /** The operation's response code. */
    private final int response;

    /** The operation's message. */
    private final String message;


    public IabResult( final int response, final String message )
    {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess()
    {
        return ( response == BILLING_RESPONSE_RESULT_OK );
    }

    @Override
    public String toString()
    {
        return ( "IabResult: " + message + " (response: " + response + ")" );
    }

}
