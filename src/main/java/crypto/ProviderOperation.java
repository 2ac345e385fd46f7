/*
 * Callback that obtains a T from a given security Provider, letting algorithm and padding lookup
 * failures propagate.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ProviderOperation<T>
{
    T getInstance(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
