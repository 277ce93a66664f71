// Stand-in for the services client's API feature.
package apis;

public interface ApiFeature {
    int minVersion();
}
