// Stands in for the Luban image compression library's filter: false leaves the file as it is.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
