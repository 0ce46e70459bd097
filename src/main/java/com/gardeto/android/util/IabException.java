/*
 * Exception that carries an IabResult built from a response code and a message, and uses that
 * message as its own message. The constructor that takes a message and a cause always sets the
 * response code to -1001.
 */
package com.gardeto.android.util;

import unnamed.IabResult;

public class IabException extends Exception
{
    IabResult mResult;

    public IabException(int response, String message)
    {
        this(new IabResult(response, message));
    }

    private IabException(IabResult r)
    {
        this(r, null);
    }
    private IabException(IabResult r, Exception cause)
    {
        super(r.message, cause);
        mResult = r;
    }

    public IabException(String message, Exception cause)
    {
        this(new IabResult(-1001, message), cause);
    }

    /** Returns the IabResult carried by this exception. */
    public IabResult getResult() 
    { 
        return mResult; 
    }
}
